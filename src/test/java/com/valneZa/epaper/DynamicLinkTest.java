/*
 * Checks how the main screen reacts to deep links that arrive as new intents, with activities run
 * under Robolectric against the shared server. link builds the wrapped link that each test sends.
 * The tests then poll with waitFor until the activity starts the next screen or its progress
 * dialog closes, and read the started intent through the activity's shadow. The last test uses
 * DownloadTest's helpers to start the main screen and queue downloads, and stopOwnServer calls
 * DownloadTest.stopOwn after every test.
 */
package com.valneZa.epaper;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.valneZa.epaper.config.model.RefinedEditionStatus;
import com.valneZa.epaper.data.models.local.RefinedLightEdition;
import com.valneZa.epaper.ui.activities.MainActivity;
import com.valneZa.epaper.ui.activities.PDFViewActivity;
import com.valneZa.epaper.ui.activities.PurchaseActivity;
import com.valneZa.h24.epaper.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;

import java.io.IOException;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A dynamic link opens the edition at its page and article, or the purchase screen. */
@RunWith(RobolectricTestRunner.class)
public class DynamicLinkTest extends AppTest {

    /** A dynamic link whose deep link names the newest edition of region 101. */
    private static Intent link(String type, String rest) {
        // The day comes from a fixed time zone rather than the device default, so the date in the
        // link does not shift with the machine running the test.
        LocalDate day = LocalDate.now(ZoneId.of("Europe/Zurich"));
        // On a Sunday the link names the day before; on any other day it names today.
        if (day.getDayOfWeek() == DayOfWeek.SUNDAY) day = day.minusDays(1);
        // For example, link("article", "/2/2001") yields the base URL, then "/#article/101/x/",
        // then the day in LocalDate's yyyy-MM-dd form, then "/2/2001".
        String deepLink = server.baseUrl() + "/#" + type + "/101/x/" + day + rest;
        // Uri.encode escapes the whole deep link, including its '#' and '/', so it travels as the
        // single value of the link query parameter and does not become the outer URL's fragment.
        return new Intent(Intent.ACTION_VIEW, Uri.parse(server.baseUrl() + "/link?link=" + Uri.encode(deepLink)));
    }

    @After
    public void stopOwnServer() {
        // Runs after each test in the class, though only the last test starts the main screen
        // through DownloadTest.
        DownloadTest.stopOwn();
    }

    @Test
    public void aLinkToAnEditionTheUserCannotOpenShowsThePurchaseScreen() {
        // setup() takes the activity through create, start and resume, with a link that holds only
        // the type and the region.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(server.baseUrl() + "/#edition/101"))).setup();
        ShadowActivity main = shadowOf(controller.get());
        // A short link names no date and opens nothing.
        waitFor("editions", () -> server.requests().contains("POST /4.5/getData"));
        // This is checked only after the editions request has gone out, so an empty result does
        // not just mean the screen had not loaded yet.
        assertNull(main.peekNextStartedActivity());

        // newIntent hands the full link to the activity that is already running as a later intent.
        controller.newIntent(link("edition", ""));
        // peek leaves the intent queued so that the get below can take it.
        waitFor("purchase screen", () -> main.peekNextStartedActivity() != null);
        Intent next = main.getNextStartedActivity();
        // No one is logged in here, so the named edition cannot be opened and the purchase screen
        // starts instead.
        assertEquals(PurchaseActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(true, next.hasExtra("PURCHASE_MODEL"));
    }

    @Test
    public void aLinkToAnArticleOpensTheEditionAtItsPageAndArticleForALoggedInUser() {
        // The flag lives on a companion object and so outlasts a single test; it is reset first so
        // that a value left by another test cannot decide whether the edition opens.
        PDFViewActivity.Companion.setPDFViewActivityOpened(false);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        ((EditText) main.findViewById(R.id.loginbarUserNameEditText)).setText("anna@example.com");
        ((EditText) main.findViewById(R.id.loginbarUserPasswordEditText)).setText("secret1");
        main.findViewById(R.id.loginbarBigLoginButton).performClick();
        // Login counts as done once the login bar is gone.
        waitFor("login", () -> main.findViewById(R.id.loginbar).getVisibility() == View.GONE);

        controller.newIntent(link("article", "/2/2001"));
        waitFor("edition opened", () -> shadowOf(main).peekNextStartedActivity() != null);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(PDFViewActivity.class.getName(), next.getComponent().getClassName());
        // Page and article arrive as string extras taken from the last two segments of the link:
        // page 2, article 2001.
        assertEquals("2", next.getStringExtra(PDFViewActivity.OPEN_PAGE));
        assertEquals("2001", next.getStringExtra(PDFViewActivity.OPEN_ARTICLE_ID));
    }

    /** A link to an edition whose download is already queued hides its progress dialog (the main screen opens the edition). */
    @Test
    public void aLinkToAnEditionWhoseDownloadIsQueuedLeavesNoProgressDialogShowing() throws IOException {
        MainActivity main = DownloadTest.startMain(90);
        RecyclerView list = main.findViewById(R.id.amRecyclerView);
        RefinedLightEdition edition = DownloadTest.editions(list).get(0).getEdition();
        // Three older editions take the download slots; the linked one waits in the queue.
        for (int i = 1; i <= 4; i++) DownloadTest.tap(list, i % 4, R.id.ieActionButton);
        assertEquals(RefinedEditionStatus.LOADING_QUEUED, edition.getEditionStatus());

        // startMain returns only the activity and no controller, so the intent goes to onNewIntent
        // through the instrumentation.
        ShadowInstrumentation.getInstrumentation().callActivityOnNewIntent(main, link("edition", ""));
        // The latest dialog is taken to be the one the link shows; the cast fails if a dialog of
        // another type came later.
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue("progress shown", progress.isShowing());
        waitFor("progress dialog hidden", () -> !progress.isShowing());
    }
}
