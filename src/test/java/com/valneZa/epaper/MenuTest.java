/*
 * Robolectric tests of MainActivity's side menu and the screens it leads to: which row opens which
 * activity or page, how the rows follow login state and the subscription offer, the in-app web
 * view's back, forward, refresh and mailto handling, and the register screen's URL. The helpers
 * open the menu with the toolbar button, scroll each RecyclerView row into view to read its
 * labels, and click the row whose label matches. next takes the next started activity and fails
 * when none was started, and page checks that an intent targets SimpleWebViewActivity before
 * returning the URL it carries. The @Before configuration gives the server's settings a bare site
 * host and a register URL template, and the expected URLs below are derived from both.
 */
package com.valneZa.epaper;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valneZa.epaper.ui.activities.ArchiveActivity;
import com.valneZa.epaper.ui.activities.ContactActivity;
import com.valneZa.epaper.ui.activities.MainActivity;
import com.valneZa.epaper.ui.activities.RegisterActivity;
import com.valneZa.epaper.ui.activities.SettingsActivity;
import com.valneZa.epaper.ui.activities.SimpleWebViewActivity;
import com.valneZa.h24.epaper.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MenuTest extends AppTest {
    /**
     * Lowercase hex in 8-4-4-4-12 groups; appended after a quoted fixed prefix, so String.matches
     * requires the whole URL to end in exactly one such id.
     */
    private static final String UUID = "[0-9a-f]{8}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{12}";
    /** The server's settings with the site as a host name and a register URL template taking login part, site and tracking id. */
    @Before
    public void registerUrlWithTrackingId() throws Exception {
        // The template has three %@ slots; the register tests expect them filled in order with
        // login, site.example and a generated tracking id.
        useConfig(server, "WebsiteURL", "site.example", "RegisterURL", server.baseUrl() + "/web/register?part=%@&site=%@&creid=%@");
    }

    @Test
    public void menuRowsOpenTheirScreensAndPages() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Base of the server's web pages; the FAQ, terms, privacy and register URLs all start with
        // it.
        String web = server.baseUrl() + "/web/";
        main.findViewById(R.id.toolbarRightButton).performClick();
        assertEquals(View.VISIBLE, main.findViewById(R.id.menuView).getVisibility());

        clickRow(main, main.getString(R.string.Archive));
        // Archive is started for result with request code 200; clearing the started-activity queue
        // afterwards keeps its intent from being returned by the next call to next().
        ShadowActivity.IntentForResult archive = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(ArchiveActivity.class.getName(), archive.intent.getComponent().getClassName());
        assertEquals(200, archive.requestCode);
        shadowOf(main).clearNextStartedActivities();
        clickRow(main, main.getString(R.string.Contacts));
        assertEquals(ContactActivity.class.getName(), next(main).getComponent().getClassName());
        clickRow(main, main.getString(R.string.Settings));
        assertEquals(SettingsActivity.class.getName(), next(main).getComponent().getClassName());

        clickRow(main, main.getString(R.string.FAQButtonText));
        assertEquals(web + "faq", page(next(main)));
        clickRow(main, main.getString(R.string.TermsConditions));
        assertEquals(web + "terms", page(next(main)));
        clickRow(main, main.getString(R.string.PrivacyPolicy));
        assertEquals(web + "privacy", page(next(main)));
        clickRow(main, main.getString(R.string.Activate_the_account));
        // Unlike the other pages, this URL is built from the site host rather than the server
        // base: site.example becomes abo.site.example with a fixed storefront path.
        assertEquals("https://abo.site.example/storefront/activate?iframe=false", page(next(main)));
        clickRow(main, main.getString(R.string.Register_the_account));
        String register = page(next(main));
        // Expected result: part=login, site=site.example, and a lowercase UUID as the tracking id.
        assertTrue(register, register.matches(Pattern.quote(web + "register?part=login&site=site.example&creid=") + UUID));

        // The row title is the NewsApp format string filled with the logging library's app name.
        clickRow(main, String.format(main.getString(R.string.NewsApp), main.getString(com.uiloggerlib.R.string.app_name)));
        Intent store = next(main);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store row opens a store details page through ACTION_VIEW instead of the in-app web
        // view.
        assertEquals("https://play.google.com/store/apps/details?id=ch.newspaper.example.news", store.getDataString());

        // Offline, the archive row shows the no-connection dialog instead.
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        clickRow(main, main.getString(R.string.Archive));
        // Offline, no activity is started and the latest dialog is showing.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void menuRowsFollowLoginStateAndSubscriptionOffer() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The menu text in the toolbar opens the menu too.
        main.findViewById(R.id.toolbarMenuText).performClick();
        // Back closes the open menu and stays on the screen.
        main.onBackPressed();
        assertEquals(View.GONE, main.findViewById(R.id.menuView).getVisibility());
        assertFalse(main.isFinishing());
        // Logged out: offer (once the products are loaded), activate and register; no account row.
        waitFor("subscription offer", () -> rows(main).contains("E-Paper Monatsabo"));
        List<String> rows = rows(main);
        // Logged out, the menu offers Login and Register but no account row.
        assertTrue(rows.toString(), rows.contains(main.getString(R.string.Login)));
        assertTrue(rows.toString(), rows.contains(main.getString(R.string.Register_the_account)));
        assertFalse(rows.toString(), rows.contains(main.getString(R.string.MyAccount)));

        // The login row closes the menu and opens the login bar; logging in there gives the account menu.
        clickRow(main, main.getString(R.string.Login));
        // Clicking the Login row hides the menu.
        assertEquals(View.GONE, main.findViewById(R.id.menuView).getVisibility());
        ((EditText) main.findViewById(R.id.loginbarUserNameEditText)).setText("anna@example.com");
        ((EditText) main.findViewById(R.id.loginbarUserPasswordEditText)).setText("secret1");
        // No dialog check here; the wait on the account row below shows that the login succeeded.
        main.findViewById(R.id.loginbarBigLoginButton).performClick();
        waitFor("logged-in menu", () -> rows(main).contains(main.getString(R.string.MyAccount)));
        rows = rows(main);
        assertTrue(rows.toString(), rows.contains("Anna Muster"));
        // Logged in, the offer and the Register row are gone and the login bar stays hidden.
        assertFalse(rows.toString(), rows.contains("E-Paper Monatsabo"));
        assertFalse(rows.toString(), rows.contains(main.getString(R.string.Register_the_account)));
        assertEquals(View.GONE, main.findViewById(R.id.loginbar).getVisibility());

        clickRow(main, main.getString(R.string.MyAccount));
        // The account row opens the account page in the in-app web view.
        assertEquals(server.baseUrl() + "/web/account", page(next(main)));
        clickRow(main, main.getString(R.string.Logout));
        waitFor("logged-out menu", () -> rows(main).contains(main.getString(R.string.Login)));
        // After logout the login bar shows again.
        assertEquals(View.VISIBLE, main.findViewById(R.id.loginbar).getVisibility());
    }

    @Test
    public void webViewLoadsThePageAndNavigatesBackForwardAndRefreshes() {
        String faq = server.baseUrl() + "/web/faq";
        // The activity is started with the FAQ URL in the link extra and must load exactly that
        // URL.
        SimpleWebViewActivity activity = Robolectric.buildActivity(SimpleWebViewActivity.class,
                new Intent().putExtra(SimpleWebViewActivity.WEB_VIEW_LINK_KEY, faq)).setup().get();
        WebView webView = activity.findViewById(R.id.awWebView);
        ShadowWebView shadow = shadowOf(webView);
        assertEquals(faq, shadow.getLastLoadedUrl());
        // The shadow loads nothing: the page callbacks are played as a page load and a followed link would.
        WebViewClient client = shadow.getWebViewClient();
        // Each history change is followed by a page-finished call, because the button states are
        // read after that callback.
        shadow.pushEntryToHistory(faq);
        client.onPageFinished(webView, faq);
        View back = activity.findViewById(R.id.awBrowserBack), forward = activity.findViewById(R.id.awBrowserForward);
        // With a single page in the history, back and forward are both disabled.
        assertFalse(back.isEnabled());
        assertFalse(forward.isEnabled());
        String terms = server.baseUrl() + "/web/terms";
        shadow.pushEntryToHistory(terms);
        client.onPageFinished(webView, terms);
        assertTrue(back.isEnabled());
        // Back calls goBack exactly once; the page-finished call for the FAQ then shows nothing
        // behind it and one page ahead.
        back.performClick();
        assertEquals(1, shadow.getGoBackInvocations());
        client.onPageFinished(webView, faq);
        assertFalse(back.isEnabled());
        assertTrue(forward.isEnabled());
        forward.performClick();
        assertEquals(1, shadow.getGoForwardInvocations());
        // Refresh calls reload exactly once.
        activity.findViewById(R.id.awBrowserRefresh).performClick();
        assertEquals(1, shadow.getReloadInvocations());

        // A mailto link goes to the mail app, not into the page.
        assertTrue(client.shouldOverrideUrlLoading(webView, "mailto:support@newspaper.example"));
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:support@newspaper.example", mail.getDataString());
    }

    @Test
    public void registerScreenOpensTheRegisterPageWithTheTrackingId() {
        // MainActivity is built and the main looper drained first, so the work it posts on start
        // runs before RegisterActivity is created.
        Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        register.findViewById(R.id.arRegisterButton).performClick();
        String web = server.baseUrl() + "/web/";
        String url = page(shadowOf(register).getNextStartedActivity());
        assertTrue(url, url.matches(Pattern.quote(web + "register?part=login&site=site.example&creid=") + UUID));
        // After opening the page the register screen finishes itself.
        assertTrue(register.isFinishing());
    }

    /**
     * Each call takes one intent off the started-activity queue, so consecutive calls return
     * successive starts.
     */
    private static Intent next(MainActivity main) {
        Intent intent = shadowOf(main).getNextStartedActivity();
        if (intent == null) fail("no activity started");
        return intent;
    }

    /** The URL a SimpleWebViewActivity intent carries. */
    private static String page(Intent intent) {
        // The target is checked first, so an intent for another screen fails here instead of
        // yielding a null URL.
        assertEquals(SimpleWebViewActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra(SimpleWebViewActivity.WEB_VIEW_LINK_KEY);
    }

    /** The texts of every menu row, the menu opened and each row scrolled into view. */
    private static List<String> rows(MainActivity main) {
        // Each call clicks the menu button before reading, so callers do not have to open the menu
        // first.
        main.findViewById(R.id.toolbarRightButton).performClick();
        List<String> out = new ArrayList<>();
        RecyclerView menu = main.findViewById(R.id.menuView);
        // The loop runs over the adapter's item count, not the child count, because a RecyclerView
        // only has children for rows it has laid out; row() scrolls each one into view.
        for (int i = 0; i < menu.getAdapter().getItemCount(); i++) out.addAll(labels(row(menu, i).itemView));
        return out;
    }

    /** The row's texts without the arrow that link rows end with. */
    private static List<String> labels(View row) {
        List<String> out = new ArrayList<>();
        // Strips trailing whitespace plus the U+2197 arrow, so a label followed by a space and the
        // arrow compares equal to the plain title.
        for (String text : texts(row)) out.add(text.replaceAll("\\s*\u2197$", ""));
        return out;
    }

    private static RecyclerView.ViewHolder row(RecyclerView menu, int position) {
        // Scrolling and then letting 50 ms of looper time pass runs the layout;
        // findViewHolderForAdapterPosition returns null for a row that is not laid out.
        menu.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        RecyclerView.ViewHolder holder = menu.findViewHolderForAdapterPosition(position);
        if (holder == null) fail("menu row " + position + " not laid out");
        return holder;
    }

    /** Taps the menu row showing the title as the user would: its selectable area, the text itself or the row. */
    private static void clickRow(MainActivity main, String title) {
        main.findViewById(R.id.toolbarRightButton).performClick();
        RecyclerView menu = main.findViewById(R.id.menuView);
        for (int i = 0; i < menu.getAdapter().getItemCount(); i++) {
            View item = row(menu, i).itemView;
            if (!labels(item).contains(title)) continue;
            // The click target is chosen in order: the row's selectable view, otherwise the
            // TextView showing the title, and the whole row if the chosen view has no click
            // listener.
            View target = item.findViewById(R.id.imSelectableView);
            if (target == null) target = find(item, title);
            if (!target.hasOnClickListeners()) target = item;
            target.performClick();
            // Drains the click's posted work before the caller checks the result.
            shadowOf(Looper.getMainLooper()).idle();
            return;
        }
        // Reached only when no row's labels contain the title.
        fail("no menu row " + title);
    }

    /**
     * Depth-first search that returns the first TextView whose arrow-stripped labels contain the
     * text, or null if there is none.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && labels(view).contains(text)) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
