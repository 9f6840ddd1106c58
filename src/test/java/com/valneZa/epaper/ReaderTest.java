/*
 * Opens a downloaded edition in the PDF reader through Robolectric. The first test taps the first
 * row's action button and waits for PDFViewActivity to be started. It builds that activity from
 * the captured intent, swipes the pager and jumps to a page from the thumbnail strip. The second
 * test opens the reader while a larger edition is still loading. It checks that an article tap on
 * the last page waits behind a progress dialog until the download has ended. Both tests start
 * their server through DownloadTest.startMain, and it is stopped after each test.
 */
package com.valneZa.epaper;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.github.barteksc.pdfviewer.PDFView;
import com.valneZa.epaper.config.model.RefinedEditionStatus;
import com.valneZa.epaper.data.models.local.RefinedLightEdition;
import com.valneZa.epaper.domain.editions.EditionLoadingStatus;
import com.valneZa.epaper.ui.activities.MainActivity;
import com.valneZa.epaper.ui.activities.PDFViewActivity;
import com.valneZa.epaper.ui.activities.WebPageDetailsActivity;
import com.valneZa.epaper.ui.activities.controllers.PDFDetailsEditionStatusController;
import com.valneZa.h24.epaper.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReaderTest extends AppTest {

    @After
    public void stopOwnServer() {
        DownloadTest.stopOwn();
    }

    @Test
    public void loadedEditionOpensInTheReaderSwipesAndJumpsFromTheThumbs() throws IOException {
        // The 3 passed here is the count the pager and the thumbnail list are later expected to
        // hold.
        MainActivity main = DownloadTest.startMain(3);
        RecyclerView list = main.findViewById(R.id.amRecyclerView);
        RefinedLightEdition edition = DownloadTest.editions(list).get(0).getEdition();
        DownloadTest.tap(list, 0, R.id.ieActionButton);
        // Once downloaded, the edition opens in the reader.
        Intent[] open = new Intent[1];
        // The one-element array lets the lambda keep the intent it polled, because a lambda can
        // only capture effectively final locals. getNextStartedActivity consumes each intent, so
        // an activity of another class started first is passed over rather than matched.
        waitFor("reader started", () -> (open[0] = shadowOf(main).getNextStartedActivity()) != null
                && open[0].getComponent().getClassName().equals(PDFViewActivity.class.getName()));
        assertEquals(RefinedEditionStatus.LOADED, edition.getEditionStatus());
        assertEquals(PDFViewActivity.class.getName(), open[0].getComponent().getClassName());

        // Robolectric records started activities but does not launch them, so the reader is built
        // by hand from the captured intent. visible() attaches its window, which gives the pager
        // the width the drag below needs.
        PDFViewActivity reader = Robolectric.buildActivity(PDFViewActivity.class, open[0]).setup().visible().get();
        ViewPager pager = reader.findViewById(R.id.pdfViewPager);
        assertEquals(3, pager.getAdapter().getCount());
        // The pages are PDFViews nested inside the pager's children, found by the recursive
        // pdfViews walk. Waiting for one with a page count of 1 means at least one single-page
        // document has loaded.
        waitFor("page shown", () -> pdfViews(pager).stream().anyMatch(v -> v.getPageCount() == 1));

        pager.beginFakeDrag();
        // A negative drag of 60% of the width moves the content left past the halfway point, so
        // the pager settles on index 1 on release.
        pager.fakeDragBy(-pager.getWidth() * 0.6f);
        pager.endFakeDrag();
        waitFor("swiped", () -> pager.getCurrentItem() == 1);

        reader.findViewById(R.id.bbsOverviewTextView).performClick();
        // The click posts its work to the main looper, and idling runs that work before the
        // visibility and item checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, reader.findViewById(R.id.thumbView).getVisibility());
        RecyclerView thumbs = reader.findViewById(R.id.trRecyclerView);
        assertEquals(3, thumbs.getAdapter().getItemCount());
        // Position 2 is the last of the 3 thumbnails. It must already be laid out, or
        // findViewHolderForAdapterPosition returns null.
        thumbs.findViewHolderForAdapterPosition(2).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pager.getCurrentItem());
    }

    /** An article tapped on the last page before that page has loaded opens once the download ends. */
    @Test
    public void articleTappedOnTheLastPageWhileItLoadsOpensWhenTheDownloadEnds() throws Exception {
        // With 90 instead of 3, the download stays in progress long enough to act while it loads;
        // page index 89 below is the last of the 90.
        MainActivity main = DownloadTest.startMain(90);
        RecyclerView list = main.findViewById(R.id.amRecyclerView);
        RefinedLightEdition edition = DownloadTest.editions(list).get(0).getEdition();
        DownloadTest.tap(list, 0, R.id.ieActionButton);
        // The second tap on the same button starts the reader once the status allows opening,
        // before the whole download ends.
        waitFor("openable", () -> edition.getEditionStatus() == RefinedEditionStatus.LOADING_POSSIBLE_TO_OPEN);
        DownloadTest.tap(list, 0, R.id.ieActionButton);
        Intent[] open = new Intent[1];
        waitFor("reader started", () -> (open[0] = shadowOf(main).getNextStartedActivity()) != null);
        PDFViewActivity reader = Robolectric.buildActivity(PDFViewActivity.class, open[0]).setup().get();

        reader.openWebDetailsPage(89, "3001"); // what a tap on the box does
        ProgressDialog loading = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue("waits for the page", loading.isShowing());
        // The download ends before the main thread runs what it posted (no way in but the field).
        java.lang.reflect.Field field = PDFDetailsEditionStatusController.class.getDeclaredField("editionLoadingStatus");
        field.setAccessible(true);
        EditionLoadingStatus status = (EditionLoadingStatus) field.get(reader.pdfDetailsEditionController);
        for (long end = System.currentTimeMillis() + 20000; status.isEditionDownloading(edition.getEditionId())
                && System.currentTimeMillis() < end; ) DownloadTest.sleep(20);
        waitFor("story opened", () -> !loading.isShowing() && shadowOf(reader).peekNextStartedActivityForResult() != null);
        assertEquals(WebPageDetailsActivity.class.getName(),
                shadowOf(reader).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    /**
     * Collects every PDFView depth-first, the given view included. Children of a PDFView itself
     * are not searched.
     */
    private static List<PDFView> pdfViews(View view) {
        List<PDFView> out = new ArrayList<>();
        if (view instanceof PDFView) out.add((PDFView) view);
        else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(pdfViews(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }
}
