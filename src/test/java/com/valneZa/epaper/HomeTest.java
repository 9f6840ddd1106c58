/*
 * Drives MainActivity's edition list and the objects behind it: switching region, the order in
 * which cached and fresh lists land, the demo edition provider, XML page parsing, and the status
 * an edition gets from purchases, the demo id and remote config. Private collaborators are reached
 * by reflection through field, starting from main.mainScreenEditionsLoader. The list helpers read
 * the Groupie adapter: editionIds collects non-demo edition ids and is package-visible, actionText
 * scrolls to a row and reads its action button, and rowOf finds a laid-out row by its text.
 * Asynchronous results are awaited with waitFor or by idling the main looper.
 */
package com.valneZa.epaper;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valneZa.epaper.config.model.RefinedEditionStatus;
import com.valneZa.epaper.data.models.local.RefinedLightEdition;
import com.valneZa.epaper.data.models.network.PagesModel;
import com.valneZa.epaper.data.network.interactors.FindEditionsInteractor;
import com.valneZa.epaper.domain.editions.DemoEditionProvider;
import com.valneZa.epaper.domain.editions.EditionLoadMangerListener;
import com.valneZa.epaper.domain.editions.EditionStatusManager;
import com.valneZa.epaper.domain.inapp.billing.EditionPassChecker;
import com.valneZa.epaper.domain.inapp.preferences.SecurePreferences;
import com.valneZa.epaper.ui.activities.MainActivity;
import com.valneZa.epaper.ui.adapters.items.edition.EditionItem;
import com.valneZa.h24.epaper.R;
import com.xwray.groupie.GroupAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import okhttp3.MediaType;
import okhttp3.ResponseBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Each test builds its own MainActivity and waits for the list before acting on it.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest extends AppTest {

    @Test
    public void homeListsRegionsAndEditionsAndPickingARegionReloadsIt() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = main.findViewById(R.id.amRecyclerView);
        // The list counts as loaded once it holds more than two ids, with the demo edition not
        // counted.
        waitFor("editions", () -> editionIds(list).size() > 2);
        String region = main.getString(R.string.Region) + ":";
        // The region header reads as the localised Region label, a colon, and then the region
        // name.
        assertTrue(texts(list).toString(), texts(list).stream().anyMatch(t -> t.startsWith(region) && t.endsWith("Stadtausgabe")));
        // Edition ids end with the region code; for example, "20200102101" belongs to region 101.
        for (String id : editionIds(list)) assertTrue(id, id.endsWith("101"));

        // Requests made before the region switch are counted, so the check below looks only at
        // those made after it.
        int requests = server.requests().size();
        // The header icon opens the list of region rows.
        list.findViewById(R.id.irhIcon).performClick();
        waitFor("region rows", () -> texts(list).contains("Landausgabe"));
        // rowOf searches only the rows laid out at that moment.
        rowOf(list, "Landausgabe").performClick();
        // The wait also checks the first id, since right after the click the list can still hold
        // region 101's editions.
        waitFor("the other region's editions", () -> editionIds(list).size() > 2 && editionIds(list).get(0).endsWith("102"));
        for (String id : editionIds(list)) assertTrue(id, id.endsWith("102"));
        // Picking a region must fetch data again, not just filter what was already loaded.
        assertTrue(server.requests().subList(requests, server.requests().size()).contains("POST /4.5/getData"));
        List<String> shown = texts(list);
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.startsWith(region) && t.endsWith("Landausgabe")));
        assertFalse("region rows collapse", shown.contains("Stadtausgabe"));
        // logged out, no purchases: the demo edition opens, the other editions offer the purchase
        assertEquals(main.getString(R.string.Download), actionText(list, true));
        assertEquals(main.getString(R.string.Purchase), actionText(list, false));
    }

    /** Cached and fresh lists both wait for the demo edition, so the cached one may land last: the server's list stays. */
    @Test
    public void aCachedListLandingAfterTheServersDoesNotReplaceIt() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = main.findViewById(R.id.amRecyclerView);
        waitFor("editions", () -> editionIds(list).size() > 2);
        List<String> shown = editionIds(list);
        // Private fields are read by reflection: first the load manager, then the callback it
        // holds.
        Object manager = field(main.mainScreenEditionsLoader, "editionsLoadManager");
        ((EditionLoadMangerListener) field(manager, "loadEditionsCallback")).onEditionsLoaded(new ArrayList<>(), true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(shown, editionIds(list));
    }

    /** A request with no demo edition held waits for the load it starts, and for a load that a second one cut short. */
    @Test
    public void aDemoEditionRequestIsAnsweredByTheLoadItWaitsFor() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor("editions", () -> editionIds(main.findViewById(R.id.amRecyclerView)).size() > 2);
        DemoEditionProvider provider = demoEditionProvider(main);

        List<RefinedLightEdition> answers = new ArrayList<>();
        // With no demo edition held, the request cannot be answered at once and has to wait for a
        // load.
        provider.setDemoEdition(null); // as after the app was paused
        provider.provideDemoEdition(edition -> {
            answers.add(edition);
            return Unit.INSTANCE;
        });
        waitFor("the demo edition", () -> !answers.isEmpty());
        // The answer must be an actual demo edition, not null.
        assertTrue(String.valueOf(answers), answers.get(0) != null && answers.get(0).isDemoEdition());

        boolean[] answered = {false};
        provider.setDemoEdition(null);
        // The first load starts before the request, so the request waits on a load that is already
        // under way.
        provider.loadDemoEditions();
        provider.provideDemoEdition(edition -> {
            answered[0] = true;
            return Unit.INSTANCE;
        });
        // Lets the request register before the second load starts.
        shadowOf(Looper.getMainLooper()).idle();
        provider.loadDemoEditions(); // its request cancels the first load's
        // The callback must still fire even though the first load's request was cancelled.
        waitFor("an answer from the first load", () -> answered[0]);
    }

    /** Page attributes are optional: a page without them still reads. */
    @Test
    public void aPageWithoutItsNumbersStillReads() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Parses directly with the provider's private interactor for edition documents, with no
        // network call.
        FindEditionsInteractor interactor = (FindEditionsInteractor) field(demoEditionProvider(main), "loadEditionDocsInteractor");
        PagesModel[] out = {null};
        // The only pageMeta carries department and none of the other page attributes.
        interactor.proceedSuccessResponse(ResponseBody.create(MediaType.get("application/xml"),
                "<epaperResponse><success>true</success><editions><edition editionId=\"1\"><pageMeta department=\"Front\"/></edition></editions></epaperResponse>"),
                PagesModel.class, (data, error) -> {
                    out[0] = data;
                    return Unit.INSTANCE;
                });
        // The parse result arrives through the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        // Goes through the editions wrapper to its first edition and then to that edition's first
        // page meta.
        assertEquals("Front", out[0].getEditions().getEditions().get(0).getPageMetas().get(0).getDepartment());
    }

    @Test
    public void editionStatusFollowsAccess() throws Exception {
        // The status manager is the running application's field, not a fresh instance.
        EPApplication app = (EPApplication) RuntimeEnvironment.getApplication();
        EditionStatusManager status = app.editionStatusManager;
        // Ids are a date followed by the region; with nothing bought, an edition must be bought
        // whether it has a product id or none.
        assertEquals(RefinedEditionStatus.BUY, status.getEditionStatus("20200102101", "single_a"));
        assertEquals(RefinedEditionStatus.BUY, status.getEditionStatus("20200102101", null));

        // Records a purchase of single_a through SecurePreferences, which the status manager then
        // sees.
        new EditionPassChecker(new SecurePreferences(app)).storePurchasedProductId("single_a");
        assertEquals(RefinedEditionStatus.NOT_LOADED, status.getEditionStatus("20200102101", "single_a"));
        // Only the bought product changes status; single_b on another day stays BUY.
        assertEquals(RefinedEditionStatus.BUY, status.getEditionStatus("20200103101", "single_b"));

        // The demo id changes the status of its own edition alone, with no purchase made.
        status.setDemoEditionId("single_demo");
        assertEquals(RefinedEditionStatus.NOT_LOADED, status.getEditionStatus("20200104101", "single_demo"));
        assertEquals(RefinedEditionStatus.BUY, status.getEditionStatus("20200103101", "single_b"));

        // "0" keeps the paywall; "1" lifts it, so the unbought single_b edition becomes
        // NOT_LOADED.
        assertEquals(RefinedEditionStatus.BUY, withPaywallDisabled("0", status));
        assertEquals(RefinedEditionStatus.NOT_LOADED, withPaywallDisabled("1", status));
    }

    /** Status of a not-bought edition once the remote config (as fetched and activated on app resume) holds PaywallDisabled. */
    private static int withPaywallDisabled(String value, EditionStatusManager status) throws Exception {
        // useConfig, inherited from AppTest, is given the server with the key and value before the
        // status is read again.
        useConfig(server, "PaywallDisabled", value);
        // single_b is neither bought nor the demo id, so only the config can change its status.
        return status.getEditionStatus("20200103101", "single_b");
    }

    private static DemoEditionProvider demoEditionProvider(MainActivity main) throws Exception {
        return (DemoEditionProvider) field(main.mainScreenEditionsLoader, "demoEditionProvider");
    }

    /**
     * getDeclaredField searches only the runtime class and not its superclasses, so a field
     * declared in a parent class raises NoSuchFieldException.
     */
    private static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        // Needed because these fields are private.
        field.setAccessible(true);
        return field.get(owner);
    }

    /**
     * Returns the action button label of the first edition row whose demo flag equals demo, after
     * scrolling to it and waiting for its view holder; throws AssertionError if there is no such
     * row.
     */
    private static String actionText(RecyclerView list, boolean demo) {
        GroupAdapter<?> adapter = (GroupAdapter<?>) list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItem(i) instanceof EditionItem && ((EditionItem) adapter.getItem(i)).getEdition().isDemoEdition() == demo) {
                list.scrollToPosition(i);
                // A final copy of i, for the lambda.
                int position = i;
                waitFor("row " + i, () -> list.findViewHolderForAdapterPosition(position) != null);
                return ((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.bwrButtonTextView)).getText().toString();
            }
        }
        throw new AssertionError("no edition, demo " + demo);
    }

    /**
     * Ids come in adapter order with the demo edition left out; a null adapter, as before the list
     * is set up, gives an empty list, so waitFor can poll before loading.
     */
    static List<String> editionIds(RecyclerView list) {
        List<String> ids = new ArrayList<>();
        GroupAdapter<?> adapter = (GroupAdapter<?>) list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            if (adapter.getItem(i) instanceof EditionItem && !((EditionItem) adapter.getItem(i)).getEdition().isDemoEdition()) ids.add(((EditionItem) adapter.getItem(i)).getEdition().getEditionId());
        }
        return ids;
    }

    /**
     * Only the children attached right now are searched, so a row scrolled out of view is not
     * found; the first row whose texts include text is returned.
     */
    private static View rowOf(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (texts(row).contains(text)) return row;
        }
        throw new AssertionError("no row " + text);
    }
}
