/*
 * Exercises IntroActivity and DemoActivity under Robolectric. The intro test walks every page by
 * tapping the image that shows that page's drawable. pageImage finds the image by matching the
 * drawable's resource id against R.array.intro_screen_images. The test then checks how the
 * activity leaves on first start and on a later start, and pageView goes up from the image to the
 * page holding the skip button. The demo test waits for the list, reads its editions through
 * editions, and compares the targets and the request count against the server log.
 */
package com.valneZa.epaper;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.valneZa.epaper.data.models.local.RefinedLightEdition;
import com.valneZa.epaper.ui.activities.DemoActivity;
import com.valneZa.epaper.ui.activities.IntroActivity;
import com.valneZa.epaper.ui.activities.MainActivity;
import com.valneZa.epaper.ui.adapters.items.edition.EditionItem;
import com.valneZa.h24.epaper.R;
import com.xwray.groupie.GroupAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The intro pages and the demo showcase, started from an intent as other targets do. */
@RunWith(RobolectricTestRunner.class)
public class IntroDemoTest extends AppTest {

    @Test
    public void introPagesOnTapAndLeavesToMainOnlyOnFirstStart() {
        // Marks the run as a first start; without the extra, as for again below, the intro only
        // closes.
        Intent first = new Intent(RuntimeEnvironment.getApplication(), IntroActivity.class).putExtra(IntroActivity.IS_FIRST_APP_START, true);
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class, first).setup().get();
        ViewPager pager = intro.findViewById(R.id.aiViewPager);
        TypedArray images = intro.getResources().obtainTypedArray(R.array.intro_screen_images);
        // One page per array entry; the pager must hold exactly that many pages.
        int pages = images.length();
        assertEquals(pages, pager.getAdapter().getCount());
        for (int page = 0; page < pages; page++) {
            // Each tap moves one page on, so the current page always matches the loop index.
            assertEquals(page, pager.getCurrentItem());
            View image = pageImage(pager, images.getResourceId(page, 0));
            // The intro is not finishing before the tap, so only the tap on the last page leaves
            // it.
            assertFalse(intro.isFinishing());
            image.performClick();
        }
        // A TypedArray must be recycled once it is no longer read.
        images.recycle();
        // the tap on the last page leaves the intro for the main screen
        assertTrue(intro.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());

        // opened later (not first start): skip just closes it
        IntroActivity again = Robolectric.buildActivity(IntroActivity.class).setup().get();
        ViewPager pager2 = again.findViewById(R.id.aiViewPager);
        pageView(pager2, 0).findViewById(R.id.ivSkipButtonView).performClick();
        assertTrue(again.isFinishing());
        // This time no MainActivity or any other activity is started.
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    /** The image view of the page showing the drawable. */
    private static View pageImage(ViewPager pager, int drawable) {
        // Idles first so the pager has created its page views; only the pages it keeps as children
        // are searched.
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < pager.getChildCount(); i++) {
            ImageView image = pager.getChildAt(i).findViewById(R.id.ivIntroImageView);
            // Matched by the resource id the drawable was created from, as Robolectric's drawable
            // shadow records it.
            if (image.getDrawable() != null && shadowOf(image.getDrawable()).getCreatedFromResId() == drawable) return image;
        }
        throw new AssertionError("no page showing drawable " + drawable);
    }

    private static View pageView(ViewPager pager, int page) {
        TypedArray images = pager.getResources().obtainTypedArray(R.array.intro_screen_images);
        View image = pageImage(pager, images.getResourceId(page, 0));
        images.recycle();
        // The image's direct parent is taken as the page root, and the skip button is looked up
        // inside it.
        return (View) image.getParent();
    }

    @Test
    public void demoListsTheLatestEditionOfEachTarget() {
        // Requests made before the activity starts are counted, so only the demo's own requests
        // are measured.
        int requests = server.requests().size();
        DemoActivity demo = Robolectric.buildActivity(DemoActivity.class, new Intent(RuntimeEnvironment.getApplication(), DemoActivity.class)).setup().get();
        RecyclerView list = demo.findViewById(R.id.adRecyclerView);
        waitFor("demo editions", () -> list.getVisibility() == View.VISIBLE && !editions(list).isEmpty());
        // The progress bar must be gone once the list is shown.
        assertEquals(View.GONE, demo.findViewById(R.id.adProgressBar).getVisibility());
        List<RefinedLightEdition> editions = editions(list);
        List<String> targets = new ArrayList<>();
        for (RefinedLightEdition e : editions) targets.add(e.getTargetApp());
        // Eighteen editions, with BEZ first, TDG last and ZUM among them.
        assertEquals(18, editions.size());
        assertTrue(targets.toString(), targets.get(0).equals("BEZ") && targets.contains("ZUM") && targets.get(17).equals("TDG"));
        // one definitions and one latest-edition request per target
        assertTrue(server.requests().size() - requests >= 36);
        // At least one row's text shows Download or Purchase.
        assertTrue(texts(list).toString(), texts(list).stream().anyMatch(t -> t.contains(demo.getString(R.string.Download)) || t.contains(demo.getString(R.string.Purchase))));
    }

    /**
     * Every edition item in the adapter, demo editions included, in adapter order; a null adapter
     * gives an empty list.
     */
    private static List<RefinedLightEdition> editions(RecyclerView list) {
        List<RefinedLightEdition> out = new ArrayList<>();
        GroupAdapter<?> adapter = (GroupAdapter<?>) list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            if (adapter.getItem(i) instanceof EditionItem) out.add(((EditionItem) adapter.getItem(i)).getEdition());
        }
        return out;
    }
}
