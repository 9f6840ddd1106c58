/*
 * Checks that settings written to a per-test JSON file reach the app. The first test covers a
 * paywall flag and an FAQ link read at start and re-read after a background and resume cycle. The
 * others cover customAlert entries, shown as dialogs on the main activity one at a time, in key
 * order and only inside their date range. Each test writes the file, activates it, builds
 * MainActivity into the main field, then drives it with toBackgroundAndBack and reads back the
 * dialogs and started activities. The alerts and toBackgroundAndBack helpers use main, so a test
 * must assign it before calling them.
 */
package com.valneZa.epaper;

import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.valneZa.epaper.ui.activities.ContactActivity;
import com.valneZa.epaper.ui.activities.MainActivity;
import com.valneZa.epaper.ui.activities.SimpleWebViewActivity;
import com.valneZa.epaper.ui.activities.SplashActivity;
import com.valneZa.epaper.ui.adapters.items.edition.EditionItem;
import com.valneZa.h24.epaper.R;
import com.xwray.groupie.GroupAdapter;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Remote-config values drive what the app uses; custom alerts show once within their window.
 * The stand-in FirebaseRemoteConfig is one static instance per Robolectric sandbox, shared by the
 * tests run in it: each test points it at its own settings file and activates that file before
 * the activity starts (the values a device holds from its last activation), and restores after.
 */
@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest extends AppTest {
    /**
     * A fresh temporary file for each test, made in ownSettingsFile and removed when the JVM
     * exits.
     */
    private File file;
    private ActivityController<MainActivity> main;

    @Before
    public void ownSettingsFile() throws Exception {
        file = File.createTempFile("rc-test", ".json");
        file.deleteOnExit();
        // The property must be set before any code reads settings. @Before runs ahead of each test
        // body, so every test reads its own file.
        System.setProperty(FirebaseRemoteConfig.SETTINGS_FILE_PROPERTY, file.getAbsolutePath());
    }

    /** The server's settings plus the given key/value pairs. */
    private void writeConfig(String... pairs) throws Exception {
        writeConfig(server, file, pairs);
        // Each call moves the file's timestamp 2 seconds past what the write left. Successive
        // writes then differ in lastModified even when they fall within the same second.
        file.setLastModified(file.lastModified() + 2000);
    }

    /**
     * Goes through the same callbacks as leaving the app and coming back. idleFor moves the looper
     * clock on 2 seconds so that delayed posts due in that time run. The final idle runs what the
     * resume posted, such as a fetch or an alert dialog.
     */
    private void toBackgroundAndBack() {
        main.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        main.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void paywallDisabledOpensEditionsAndAChangedUrlIsUsedAfterTheNextResume() throws Exception {
        String web = server.baseUrl() + "/web/";
        writeConfig("PaywallDisabled", "1", "FAQUrl", web + "faq-first");
        activateConfig();
        main = Robolectric.buildActivity(MainActivity.class).setup();
        RecyclerView list = main.get().findViewById(R.id.amRecyclerView);
        // More than 2 makes sure at least three editions are loaded before the rows are checked.
        waitFor("editions", () -> DownloadTest.editions(list).size() > 2);
        assertEquals(View.GONE, main.get().findViewById(R.id.loginbar).getVisibility());
        GroupAdapter<?> adapter = (GroupAdapter<?>) list.getAdapter();
        int editions = 0;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // The adapter also holds rows of other kinds, which are skipped. Each edition row is
            // scrolled into view and waited for, because RecyclerView only keeps holders for
            // positions that are laid out.
            if (!(adapter.getItem(i) instanceof EditionItem)) continue;
            list.scrollToPosition(i);
            int position = i;
            waitFor("row " + i, () -> list.findViewHolderForAdapterPosition(position) != null);
            TextView action = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.bwrButtonTextView);
            // With PaywallDisabled set to 1, no edition's button may read the Purchase label.
            assertNotEquals(main.get().getString(R.string.Purchase), action.getText().toString());
            editions++;
        }
        assertTrue(editions > 2);
        assertEquals(web + "faq-first", faqPage());

        // The file changes while the app is in the background: the resume fetches and activates it.
        writeConfig("FAQUrl", web + "faq-second?site=%@");
        toBackgroundAndBack();
        // The %@ in the new link is filled in, so "faq-second?site=%@" comes back as
        // "faq-second?site=newspaper.example".
        assertEquals(web + "faq-second?site=newspaper.example", faqPage());
    }

    /**
     * Builds a new ContactActivity on each call so it reads the current settings. It clicks the
     * FAQ entry, takes the link from the intent that was started, then tears the activity down.
     */
    private static String faqPage() {
        ActivityController<ContactActivity> contact = Robolectric.buildActivity(ContactActivity.class).setup();
        contact.get().findViewById(R.id.acFAQButtonContainer).performClick();
        String url = shadowOf(contact.get()).getNextStartedActivity().getStringExtra(SimpleWebViewActivity.WEB_VIEW_LINK_KEY);
        contact.pause().stop().destroy();
        return url;
    }

    @Test
    public void aCustomAlertInItsWindowShowsOnceAndOthersNever() throws Exception {
        // Locale.US keeps the yyyyMMdd strings in ASCII digits whatever the default locale is.
        SimpleDateFormat day = new SimpleDateFormat("yyyyMMdd", Locale.US);
        String today = day.format(new Date());
        String yesterday = day.format(new Date(System.currentTimeMillis() - 86400000L));
        String tomorrow = day.format(new Date(System.currentTimeMillis() + 86400000L));
        // Keys are taken in sorted order and only the first alert in its window shows: the ones
        // out of their window (end date today is already past, start tomorrow not yet) sort first.
        writeConfig("customAlert1", alert("Ended", yesterday, today),
                "customAlert2", alert("Coming", tomorrow, null),
                "customAlert3", "not an alert",
                "customAlert4", alert("Now", today, null),
                "customAlert5", alert("Also now", yesterday, tomorrow));
        activateConfig();
        main = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // Only customAlert4 shows at start, and the non-JSON value of customAlert3 is passed over.
        // Each entry lists the dialog's title, message and button label in view order.
        assertEquals(Arrays.asList("[Now, Message Now, " + main.get().getString(R.string.OK) + "]"), alerts());

        ok();
        toBackgroundAndBack();
        // Index 1 is the second dialog shown on main. split(",")[0] gives "[Also now", and
        // substring(1) drops the bracket.
        assertEquals("the next in-window alert", "Also now", alerts().get(1).split(",")[0].substring(1));
        ok();
        toBackgroundAndBack();
        // After both alerts are dismissed, a third resume adds no dialog, so the list stays at 2.
        assertEquals("no alert shows twice", 2, alerts().size());
    }

    /** An alert that falls due while the launcher's splash screen is up still shows, on the main screen. */
    @Test
    public void aCustomAlertDueAtALauncherStartShowsOnTheMainScreen() throws Exception {
        String today = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        writeConfig("customAlert1", alert("Now", today, null));
        activateConfig();
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // MainActivity is built from the intent the splash started, as it is in a launch from the
        // launcher.
        main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash.get()).getNextStartedActivity()).setup();
        splash.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();

        toBackgroundAndBack();
        // One entry across both the start and the resume cycle means the alert showed on main
        // exactly once.
        assertEquals(Arrays.asList("[Now, Message Now, " + main.get().getString(R.string.OK) + "]"), alerts());
    }

    /** The texts of the dialogs shown on the main activity, in order. */
    private List<String> alerts() {
        List<String> out = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            Context context = dialog.getContext();
            while (context instanceof ContextWrapper && context != main.get()) context = ((ContextWrapper) context).getBaseContext();
            if (context == main.get()) out.add(texts(dialog.getWindow().getDecorView()).toString());
        }
        return out;
    }

    /**
     * Presses the positive button of the newest dialog shown anywhere. A dialog that is not an
     * androidx AlertDialog makes the cast throw ClassCastException.
     */
    private static void ok() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    private static String alert(String title, String start, String end) throws Exception {
        // For example, alert("Now", today, null) gives {"title":"Now","message":"Message
        // Now","startDate":today} with no endDate key.
        JSONObject json = new JSONObject().put("title", title).put("message", "Message " + title).put("startDate", start);
        return (end == null ? json : json.put("endDate", end)).toString();
    }
}
