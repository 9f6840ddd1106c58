/*
 * Tests the contact screen's support button under two remote configs. With the shared server's
 * config, the support and FAQ buttons open in-app web pages, whose screen and link page checks.
 * With SupportUrl removed, the button instead starts a chooser wrapping a SENDTO mail. The mail's
 * addresses come from the config, its subject falls back to a default, and its body lists device
 * details.
 */
package com.valneZa.epaper;

import android.content.Intent;
import android.os.Build;
import android.widget.TextView;

import com.valneZa.epaper.ui.activities.ContactActivity;
import com.valneZa.epaper.ui.activities.SimpleWebViewActivity;
import com.valneZa.h24.epaper.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ContactTest extends AppTest {
    @Test
    public void supportButtonOpensTheSupportPageAndFaqOpens() {
        ContactActivity contact = Robolectric.buildActivity(ContactActivity.class).setup().get();
        TextView support = contact.findViewById(R.id.acEmailButton);
        // While a support URL is set the button shows the fixed label; the second test shows the
        // address in its place.
        assertEquals(contact.getString(R.string.ContactButton), support.getText().toString());
        support.performClick();
        // Both links are built on the server's base URL, so they come from the config the server
        // wrote.
        assertEquals(server.baseUrl() + "/web/support", page(shadowOf(contact).getNextStartedActivity()));
        contact.findViewById(R.id.acFAQButtonContainer).performClick();
        assertEquals(server.baseUrl() + "/web/faq", page(shadowOf(contact).getNextStartedActivity()));
    }

    @Test
    public void withoutSupportUrlTheButtonComposesTheSupportMailWithDeviceInformation() throws Exception {
        // Remote config without SupportUrl, with its own support address and CC but no subject.
        useConfig(server, "SupportUrl", null, "SupportEmail", "help@newspaper.example", "SupportEmailCC", "desk@newspaper.example");

        ContactActivity contact = Robolectric.buildActivity(ContactActivity.class).setup().get();
        TextView support = contact.findViewById(R.id.acEmailButton);
        assertEquals("help@newspaper.example", support.getText().toString());
        support.performClick();
        Intent chooser = shadowOf(contact).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // A bare mailto: limits the choice to mail apps; the recipients travel as extras.
        assertEquals("mailto:", mail.getDataString());
        assertArrayEquals(new String[]{"help@newspaper.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertArrayEquals(new String[]{"desk@newspaper.example"}, mail.getStringArrayExtra(Intent.EXTRA_CC));
        assertNull(mail.getStringArrayExtra(Intent.EXTRA_BCC));
        // The config has no subject, so the Feedback string is used.
        assertEquals(contact.getString(R.string.Feedback), mail.getStringExtra(Intent.EXTRA_SUBJECT));
        String body = mail.getCharSequenceExtra(Intent.EXTRA_TEXT).toString();
        assertTrue(body, body.startsWith(contact.getString(R.string.EmailQuestions)));
        assertTrue(body, body.contains("OS: Android " + Build.VERSION.RELEASE));
        assertTrue(body, body.contains("Language: de"));
        assertTrue(body, body.contains("Subscriber: " + contact.getString(R.string.No)));
        assertTrue(body, body.contains("App: " + contact.getString(R.string.app_name) + " 5.5.1."));
        // (?s) lets .* span lines; the device ID is 36 hex digits and dashes, the length of a UUID
        // in text form, and ends its line.
        assertTrue(body, body.matches("(?s).*Device ID: [0-9a-f-]{36}\n.*"));
    }

    /**
     * Fails unless the intent targets the in-app web view, then returns the link it carries.
     */
    private static String page(Intent intent) {
        assertEquals(SimpleWebViewActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra(SimpleWebViewActivity.WEB_VIEW_LINK_KEY);
    }
}
