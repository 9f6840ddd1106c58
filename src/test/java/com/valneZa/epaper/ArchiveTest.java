/*
 * Tests the archive screen both through the app's flow and through one of its managers directly.
 * The first test scrolls the main list to its footer and opens the archive for a result. It checks
 * that this month's editions show, steps the month switcher back, and counts last month's editions
 * against every day but Sundays. The second test reaches the supplements manager inside the
 * archive's load manager by reflection and gives it one edition carrying an inlay. It then waits
 * until the loaded inlay edition is attached to that pair. pubDates reads publication dates
 * straight from the adapter's edition items.
 */
package com.valneZa.epaper;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valneZa.epaper.config.model.RefinedEditionStatus;
import com.valneZa.epaper.data.models.local.RefinedLightEdition;
import com.valneZa.epaper.data.models.local.SupplementPair;
import com.valneZa.epaper.data.models.network.InlayEditionDef;
import com.valneZa.epaper.domain.editions.EditionSupplementsManager;
import com.valneZa.epaper.domain.editions.EditionsLoadManager;
import com.valneZa.epaper.ui.activities.ArchiveActivity;
import com.valneZa.epaper.ui.activities.MainActivity;
import com.valneZa.epaper.ui.adapters.items.edition.EditionItem;
import com.valneZa.h24.epaper.R;
import com.xwray.groupie.GroupAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ArchiveTest extends AppTest {

    @Test
    public void archiveShowsThePreviousMonthsEditionsAfterTheMonthSwitcherMovesBack() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView home = main.findViewById(R.id.amRecyclerView);
        waitFor("editions", () -> !pubDates(home).isEmpty());
        // The archive button sits in the list's footer, which only gets a view once scrolled into
        // place, hence the scroll and the second wait.
        home.scrollToPosition(home.getAdapter().getItemCount() - 1);
        waitFor("footer", () -> home.findViewById(R.id.ieofArchiveButtonContainer) != null);
        home.findViewById(R.id.ieofArchiveButtonContainer).performClick();
        // The archive is started for a result, so its intent comes from the for-result queue
        // together with the request code the main screen handles.
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(ArchiveActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(MainActivity.ARCHIVE_ACTIVITY_REQUEST, started.requestCode);

        ArchiveActivity archive = Robolectric.buildActivity(ArchiveActivity.class, started.intent).setup().get();
        RecyclerView list = archive.findViewById(R.id.aaRecyclerView);
        // YearMonth.toString yields the yyyy-MM form that every ISO pub date of that month starts
        // with.
        YearMonth month = YearMonth.now();
        waitFor("this month's editions", () -> !pubDates(list).isEmpty());
        for (String date : pubDates(list)) assertTrue(date, date.startsWith(month.toString()));

        View months = archive.findViewById(R.id.aaMonthDataSwitcher);
        months.findViewById(R.id.dsLeftButton).performClick();
        // One second of looper time lets work posted with a delay after the switch run before the
        // wait starts polling.
        shadowOf(archive.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        YearMonth previous = month.minusMonths(1);
        // The first date must already be in the previous month, so a list still showing this
        // month's editions does not end the wait.
        waitFor("last month's editions", () -> !pubDates(list).isEmpty() && pubDates(list).get(0).startsWith(previous.toString()));
        List<String> dates = pubDates(list);
        int workdays = 0;
        // Counts the month's days other than Sundays: a 30-day month starting on a Monday has
        // Sundays on the 7th, 14th, 21st and 28th, so 26 editions are expected.
        for (LocalDate d = previous.atDay(1); !d.isAfter(previous.atEndOfMonth()); d = d.plusDays(1)) {
            if (d.getDayOfWeek() != DayOfWeek.SUNDAY) workdays++;
        }
        assertEquals(dates.toString(), workdays, dates.size());
        for (String date : dates) assertTrue(date, date.startsWith(previous.toString()));
    }

    @Test
    public void anInlayEditionIsLoadedAndAttachedToItsEdition() throws Exception {
        ArchiveActivity archive = Robolectric.buildActivity(ArchiveActivity.class).setup().get();
        Field field = EditionsLoadManager.class.getDeclaredField("supplementsManager");
        field.setAccessible(true);
        // supplementsManager is a private field of the load manager, so it is read by reflection.
        EditionSupplementsManager manager = (EditionSupplementsManager) field.get(archive.editionsLoadManager);
        // Yesterday in the Zurich zone, moved back one more day when it falls on a Sunday.
        LocalDate day = LocalDate.now(ZoneId.of("Europe/Zurich")).minusDays(1);
        if (day.getDayOfWeek() == DayOfWeek.SUNDAY) day = day.minusDays(1);
        // BASIC_ISO_DATE gives yyyyMMdd, so the id is eight digits followed by 102, eleven
        // characters like the parent's id.
        String inlayId = day.format(DateTimeFormatter.BASIC_ISO_DATE) + "102";
        List<SupplementPair> inlays = new ArrayList<>();
        inlays.add(new SupplementPair(new InlayEditionDef(inlayId, "102", day.toString(), "Magazin"), null));
        // The loaded inlay is expected to take over this parent's id and store product id, as the
        // assertions below check.
        RefinedLightEdition edition = new RefinedLightEdition("20200102101", null, "2020-01-02", null, RefinedEditionStatus.BUY,
                "101", "CHF 3.50", "single_a", null, 0, false, null, inlays, null);
        manager.loadSupplementsForEditions(List.of(edition));
        // The pair starts with a null refined edition, so the wait ends once the manager has
        // stored the loaded inlay in it.
        waitFor("the inlay edition", () -> inlays.get(0).getRefinedEdition() != null);
        RefinedLightEdition inlay = inlays.get(0).getRefinedEdition();
        assertEquals(inlayId, inlay.getEditionId());
        assertEquals("20200102101", inlay.getParentEditionId());
        assertEquals("single_a", inlay.getStoreProductId());
    }

    private static List<String> pubDates(RecyclerView list) {
        List<String> dates = new ArrayList<>();
        GroupAdapter<?> adapter = (GroupAdapter<?>) list.getAdapter();
        // The adapter != null test in the loop condition makes a list without an adapter give an
        // empty result, so waits can poll this before the screen has data.
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            // Only edition rows count; other item types, such as the footer, are skipped.
            if (adapter.getItem(i) instanceof EditionItem) dates.add(((EditionItem) adapter.getItem(i)).getEdition().getPubDate());
        }
        return dates;
    }
}
