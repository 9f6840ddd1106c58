/*
 * Tests the path from an edition to one of its stories. An edition is downloaded from the server
 * that DownloadTest.startMain starts, the reader opens, and a tap on the upper part of the first
 * PDF page starts the story screen for a result. One test then uses the story screen's next-story
 * button, text size dialog and share chooser. It checks the HTML loaded into the current page's
 * WebView and the logged analytics event. The other test rewrites the page templates so a story
 * runs over a page break, and checks the page number returned on back.
 */
package com.valneZa.epaper;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.valneZa.epaper.misc.ui.widgets.CustomPDFView;
import com.valneZa.epaper.ui.activities.MainActivity;
import com.valneZa.epaper.ui.adapters.BasePagerAdapter;
import com.valneZa.epaper.ui.activities.PDFViewActivity;
import com.valneZa.epaper.ui.activities.WebPageDetailsActivity;
import com.valneZa.h24.epaper.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ArticleTest extends AppTest {
    /**
     * Set by tapFirstBox; the second test hands the story screen's result back to it.
     */
    private ActivityController<PDFViewActivity> reader;
    private ActivityController<WebPageDetailsActivity> details;

    /** Destroys the screens this test built, which clears their process-wide "opened" flags, then the own server. */
    @After
    public void closeScreens() {
        if (details != null) details.destroy();
        if (reader != null) reader.destroy();
        // Runs after the destroys, since every test here starts its own server through
        // DownloadTest.startMain.
        DownloadTest.stopOwn();
    }

    @Test
    public void tappedBoxOpensItsStoryWithNextStoryFontSizeAndShare() throws IOException {
        // the first article box of the front page (1001)
        ShadowActivity.IntentForResult story = tapFirstBox(downloadAndOpenFirstEdition(DownloadTest.startMain(3)));
        assertEquals(WebPageDetailsActivity.class.getName(), story.intent.getComponent().getClassName());
        assertEquals(PDFViewActivity.WEB_PAGE_DETAILS_REQUEST, story.requestCode);

        details = Robolectric.buildActivity(WebPageDetailsActivity.class, story.intent).setup();
        WebPageDetailsActivity screen = details.get();
        ViewPager pager = screen.findViewById(R.id.avpViewPager);
        // html reads the last loadDataWithBaseURL of the current page's WebView, so the wait ends
        // once the story text has been loaded into it.
        waitFor("story html", () -> html(pager).contains("Neue Brücke eröffnet"));
        // The text starts at body class size1, and the page carries a style element.
        assertTrue(html(pager), html(pager).contains("<body class=\"size1\">") && html(pager).contains("<style type=\"text/css\">"));

        // The next-story bar is part of the current page's view, so it is found through page;
        // clicking it moves the pager to item 1.
        page(pager).findViewById(R.id.nsbContainer).performClick();
        assertEquals(1, pager.getCurrentItem());
        waitFor("next story html", () -> html(pager).contains("1002"));

        screen.findViewById(R.id.bbsdFontSizeImageView).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog is taken as the first fragment of the support fragment manager, which holds
        // as long as the screen shows no other fragment.
        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().getFragments().get(0);
        ListView sizes = findList(dialog.getDialog().getWindow().getDecorView());
        assertEquals(screen.getResources().getStringArray(R.array.text_sizes).length, sizes.getCount());
        // Picks the third entry, position 2, which the HTML then shows as body class size2.
        sizes.performItemClick(sizes.getChildAt(2), 2, 2);
        waitFor("larger text", () -> html(pager).contains("<body class=\"size2\">"));

        screen.findViewById(R.id.bbsdShareImageView).performClick();
        Intent[] chooser = new Intent[1];
        waitFor("share chooser", () -> {
            // Drains every started activity on each poll and keeps only a chooser, so activities
            // started before it do not end the wait.
            for (Intent started; (started = shadowOf(screen).getNextStartedActivity()) != null; ) {
                if (Intent.ACTION_CHOOSER.equals(started.getAction())) chooser[0] = started;
            }
            return chooser[0] != null;
        });
        String text = ((Intent) chooser[0].getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        // The shared text ends with a newline and the story link on the own server, /s/1002 for
        // the story reached with the next-story button.
        assertTrue(text, text.endsWith("\n" + DownloadTest.own.baseUrl() + "/s/1002"));
        assertTrue(DownloadTest.own.requests().contains("GET /share"));
        // reduce((a, b) -> b) keeps the last share event logged.
        FirebaseAnalytics.LoggedEvent share = FirebaseAnalytics.getLoggedEvents().stream()
                .filter(e -> e.name.equals("share")).reduce((a, b) -> b).get();
        assertEquals(DownloadTest.own.baseUrl() + "/s/1002", share.params.getString("url"));
        assertEquals("Wetter: Sonne am Wochenende", share.params.getString("storytitle"));
    }

    /** A story going on over a page break counts once: back from the next story, on page 3, returns the reader to page 3. */
    @Test
    public void backFromTheStoryAfterOneContinuedOnTheNextPageReturnsToItsPage() throws IOException {
        MainActivity main = DownloadTest.startMain(3);
        // the edition's pages: story 2001 fills page 1 and goes on at the top of page 2; page 3 holds 3001 and 3002
        Path editions = new File(DownloadTest.data, "editions.json").toPath();
        // startMain(3) builds the page list front, region, sport; this turns it into region,
        // region, sport before the download.
        Files.writeString(editions, Files.readString(editions).replace("[\"front\",\"region\",\"sport\"]", "[\"region\",\"region\",\"sport\"]"));
        ShadowActivity.IntentForResult story = tapFirstBox(downloadAndOpenFirstEdition(main));

        details = Robolectric.buildActivity(WebPageDetailsActivity.class, story.intent).setup();
        ViewPager pager = details.get().findViewById(R.id.avpViewPager);
        waitFor("story html", () -> html(pager).contains("\"2001\""));
        page(pager).findViewById(R.id.nsbContainer).performClick();
        waitFor("next story html", () -> html(pager).contains("\"3001\""));
        details.get().onBackPressed();
        Intent back = shadowOf(details.get()).getResultIntent();
        assertEquals(2, back.getIntExtra(WebPageDetailsActivity.LAST_PAGE_NUMBER, -1)); // page 3, counted from 0
        // Hands the story screen's result to the reader as the result of its request, as the
        // system would when the story screen closes.
        shadowOf(reader.get()).receiveResult(story.intent, Activity.RESULT_OK, back);
        assertEquals(2, ((ViewPager) reader.get().findViewById(R.id.pdfViewPager)).getCurrentItem());
    }

    /** Downloads the first edition from the main screen's own server, whose publisher switched the paywall off; once loaded it opens. */
    private static Intent downloadAndOpenFirstEdition(MainActivity main) {
        DownloadTest.tap(main.findViewById(R.id.amRecyclerView), 0, R.id.ieActionButton);
        Intent[] open = new Intent[1];
        // Started activities are taken one per poll until the reader's intent shows up; any before
        // it are dropped.
        waitFor("reader", () -> (open[0] = shadowOf(main).getNextStartedActivity()) != null
                && open[0].getComponent().getClassName().equals(PDFViewActivity.class.getName()));
        return open[0];
    }

    /** Opens the reader and taps the upper part of its first page; returns the screen this starts. */
    private ShadowActivity.IntentForResult tapFirstBox(Intent open) {
        // Kept in the field so the test can pass results to it and the after-method can destroy
        // it.
        reader = Robolectric.buildActivity(PDFViewActivity.class, open).setup();
        CustomPDFView pdf = page(reader.get().findViewById(R.id.pdfViewPager)).findViewById(R.id.ipePDFView);
        // The tap waits until the PDF view reports at least one page.
        waitFor("page rendered", () -> pdf.getPageCount() > 0);
        long t = SystemClock.uptimeMillis();
        // Middle of the width, a quarter down: on a 1000-pixel-high view that is y = 250, where
        // the first article box of the front page is hit.
        float x = pdf.getWidth() / 2f, y = pdf.getHeight() / 4f;
        pdf.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Down and up at the same point 20 ms apart make a tap; the 500 ms idle lets tap handling
        // posted with a delay run before the started screen is read.
        pdf.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return shadowOf(reader.get()).getNextStartedActivityForResult();
    }

    private static String html(ViewPager pager) {
        WebView web = page(pager).findViewById(R.id.vwWebview);
        ShadowWebView.LoadDataWithBaseURL data = shadowOf(web).getLastLoadDataWithBaseURL();
        // Empty until the WebView has had data loaded, so waits using contains keep polling.
        return data == null ? "" : data.data;
    }

    private static View page(ViewPager pager) {
        // BasePagerAdapter keeps a view holder per position; the one at the current item holds the
        // page on screen.
        return ((BasePagerAdapter<?>) pager.getAdapter()).getViewHolderAtPosition(pager.getCurrentItem()).getItemView();
    }

    /**
     * Depth-first search for the first ListView below the view, null when there is none; used on
     * the dialog's decor view.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ListView found = findList(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
