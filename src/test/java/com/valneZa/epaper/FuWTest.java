/*
 * Tests the FuW account manager, reached through the application's start-up objects. One test sets
 * the stored subscription flag, checks that access is still denied, and checks that a server
 * edition on the main screen still offers Purchase. The other test feeds JSON text to the checking
 * interactor and reads the parsed model. parse wraps the interactor's asynchronous callback: it
 * stores the result in one-element arrays, runs the main looper until idle, and requires that the
 * callback ran before it returns the model.
 */
package com.valneZa.epaper;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valneZa.epaper.data.models.network.AuthSubscriptionFuW;
import com.valneZa.epaper.domain.account.fuw.FuWAccountManager;
import com.valneZa.epaper.ui.activities.MainActivity;
import com.valneZa.epaper.ui.adapters.items.edition.EditionItem;
import com.valneZa.h24.epaper.R;
import com.valneZa.h24.epaper.data.network.interactors.FuWCheckingInteractor;
import com.xwray.groupie.GroupAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import kotlin.Unit;
import okhttp3.MediaType;
import okhttp3.ResponseBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The FuW subscription check. Its GET goes to a fixed https host that the local stand-in
 * server cannot answer, and this build's target (ZUM) is no FuW target, so the refresh on login
 * and resume never runs here; what runs is the access rule's target gate and the reply parsing.
 */
@RunWith(RobolectricTestRunner.class)
public class FuWTest extends AppTest {

    /**
     * Looked up anew on each call from the application's initOnAppStart, so each test gets
     * whichever manager the current application holds.
     */
    private static FuWAccountManager fuw() {
        return EPApplication.get().initOnAppStart.getFuWAccountManager();
    }

    @Test
    public void aStoredFuWFlagGrantsNoAccessOutsideFuWTargets() {
        // Only the stored preference is set; isFUW stays false for this build, and the access
        // check follows it.
        fuw().getFuWPreferences().setSubscriptionState(true);
        assertFalse(fuw().isFUW());
        assertFalse(fuw().isUserHaveAccess());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = main.findViewById(R.id.amRecyclerView);
        waitFor("editions", () -> DownloadTest.editions(list).size() > 1); // the demo edition and the server's
        GroupAdapter<?> adapter = (GroupAdapter<?>) list.getAdapter();
        int row = 0;
        while (!(adapter.getItem(row) instanceof EditionItem) || ((EditionItem) adapter.getItem(row)).getEdition().isDemoEdition()) row++;
        list.scrollToPosition(row);
        // A final copy of row, because the lambda below cannot capture a local that the loop has
        // changed.
        int position = row;
        // RecyclerView creates holders only for laid-out rows, so the test scrolls first and then
        // waits until this row's holder exists.
        waitFor("row", () -> list.findViewHolderForAdapterPosition(position) != null);
        TextView action = list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.bwrButtonTextView);
        assertEquals(main.getString(R.string.Purchase), action.getText().toString());
    }

    @Test
    public void theCheckReplyIsReadFromItsSnakeCaseKeys() {
        FuWCheckingInteractor interactor = fuw().getFuWCheckingInteractor();
        // The keys are snake_case, and end_of_subscription comes back as the same string, not
        // parsed into a date.
        AuthSubscriptionFuW active = parse(interactor, "{\"active_subscription\":true,\"end_of_subscription\":\"2031-01-31\"}");
        assertTrue(active.getActiveSubsciption());
        assertEquals("2031-01-31", active.getEndOfSubscription());
        AuthSubscriptionFuW ended = parse(interactor, "{\"active_subscription\":false}");
        assertFalse(ended.getActiveSubsciption());
        // A key that is absent from the reply leaves its field null.
        assertNull(ended.getEndOfSubscription());
        assertNull("an unreadable reply gives no model (the manager keeps the stored flag)", parse(interactor, "<html>"));
    }

    private static AuthSubscriptionFuW parse(FuWCheckingInteractor interactor, String json) {
        // One-element arrays let the lambda hand values back, because captured locals must be
        // effectively final.
        AuthSubscriptionFuW[] out = {null};
        boolean[] called = {false};
        interactor.proceedSuccessResponse(ResponseBody.create(MediaType.get("application/json"), json), AuthSubscriptionFuW.class, (data, error) -> {
            out[0] = data;
            called[0] = true;
            // The callback is a Kotlin function type, so it must return Unit.
            return Unit.INSTANCE;
        });
        // The callback is delivered through the main looper, so it runs only once the looper is
        // idled.
        shadowOf(Looper.getMainLooper()).idle();
        // Tells a callback that never ran apart from one that passed a null model, as the
        // unreadable reply does.
        assertTrue(called[0]);
        return out[0];
    }
}
