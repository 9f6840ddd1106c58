/*
 * Robolectric tests of buying from the home list. A BUY row starts PurchaseActivity for result
 * with a single-issue product, TestBilling answers both buttons as unpaid, and purchases owned in
 * the store but not signed for the app grant no access, so the edition's row stays unchanged.
 * TestBilling keeps owned purchases across activities within a test and is cleared after each one.
 * InAppManager's isMonthlySubscriptionAvailable stays null until a purchase refresh finishes, and
 * the test waits on it before asserting.
 */
package com.valneZa.epaper;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.TestBilling;
import com.valneZa.epaper.data.models.local.PurchaseModel;
import com.valneZa.epaper.ui.activities.MainActivity;
import com.valneZa.epaper.ui.activities.PurchaseActivity;
import com.valneZa.h24.epaper.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Purchase screen from a BUY row; billing answers unpaid, and a purchase not signed for the app is refused. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseTest extends AppTest {

    /**
     * SINGLE is the prefix of the row's store product id, followed by a dot; MONTHLY is the
     * subscription id owned in the second half of the test.
     */
    private static final String SINGLE = "epaper_single_issue", MONTHLY = "ch.valneza.epaper.zurcherunterlander.monthly";

    @After
    public void clearBilling() {
        // Cleared after each test so purchases owned here cannot grant access in later tests.
        TestBilling.clear();
    }

    private static String buy(MainActivity main) {
        return main.getString(R.string.Purchase);
    }

    /**
     * Only laid-out children are scanned; a row counts when it has the action button and one of
     * its texts equals the BUY label exactly.
     */
    private static View firstBuyRow(RecyclerView list, String buy) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (row.findViewById(R.id.ieActionButton) != null && texts(row).contains(buy)) return row;
        }
        return null;
    }

    /**
     * Builds a store purchase from JSON holding the product id, order id, current time and the
     * token "tok-" plus the order id, together with a fixed signature string.
     */
    private static Purchase owned(String sku, String order) throws Exception {
        return new Purchase("{\"productId\":\"" + sku + "\",\"orderId\":\"" + order + "\",\"purchaseTime\":"
                + System.currentTimeMillis() + ",\"purchaseToken\":\"tok-" + order + "\"}", "c2lnbmVk");
    }

    @Test
    public void buyRowOpensPurchaseScreenWhereBuyingEndsUnpaidAndEditionStaysBuy() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup().visible();
        MainActivity main = controller.get();
        RecyclerView list = main.findViewById(R.id.amRecyclerView);
        waitFor("a BUY row", () -> firstBuyRow(list, buy(main)) != null);
        View row = firstBuyRow(list, buy(main));
        List<String> rowTexts = texts(row);
        row.findViewById(R.id.ieActionButton).performClick();

        IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        // Request code 100 identifies the purchase screen's result.
        assertEquals(100, started.requestCode);
        assertEquals(PurchaseActivity.class.getName(), started.intent.getComponent().getClassName());
        PurchaseModel model = (PurchaseModel) started.intent.getSerializableExtra(PurchaseActivity.PURCHASE_MODEL);
        assertTrue(model.getStoreProductId(), model.getStoreProductId().startsWith(SINGLE + "."));

        PurchaseActivity purchase = Robolectric.buildActivity(PurchaseActivity.class, started.intent).setup().visible().get();
        View single = purchase.findViewById(R.id.apSingleSubscriptionButton);
        View monthly = purchase.findViewById(R.id.apSMonthSubscriptionButton);
        assertTrue(texts(single).toString(), texts(single).contains(model.getStorePrice()));
        // The monthly button must show and display the store price CHF 19.00.
        waitFor("monthly offer", () -> monthly.getVisibility() == View.VISIBLE && texts(monthly).contains("CHF 19.00"));
        waitFor("purchases refreshed", () -> purchase.getInAppManager().isMonthlySubscriptionAvailable != null);
        // Before anything is owned, the refresh finds no monthly subscription.
        assertFalse("refresh finds no purchase", purchase.getInAppManager().isMonthlySubscriptionAvailable);

        single.performClick();
        monthly.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Both buttons were tapped, yet the screen neither finishes nor sets a result.
        assertFalse("billing answers unpaid", purchase.isFinishing());
        assertEquals(null, shadowOf(purchase).getResultIntent());

        // Paid in the store, but not signed for the app's licence key: the access rule refuses both.
        TestBilling.own(BillingClient.SkuType.INAPP, owned(model.getStoreProductId(), "GPA.1"));
        TestBilling.own(BillingClient.SkuType.SUBS, owned(MONTHLY, "GPA.2"));
        // Reset to null so that a value left from the first refresh cannot satisfy the next wait
        // if both screens read the same manager.
        purchase.getInAppManager().isMonthlySubscriptionAvailable = null;
        // A copy of the intent starts a second screen, whose refresh now sees both owned
        // purchases.
        PurchaseActivity again = Robolectric.buildActivity(PurchaseActivity.class, new Intent(started.intent)).setup().get();
        waitFor("purchases refreshed again", () -> again.getInAppManager().isMonthlySubscriptionAvailable != null);
        assertFalse(again.getInAppManager().isMonthlySubscriptionAvailable);
        assertFalse(again.isFinishing());
        // Neither purchase adds a product to the user's status, so the user has no access.
        assertTrue(again.getAuthManager().getCurrentUserStatus().getProductList().isEmpty());
        assertFalse(again.getAuthManager().isUserHaveAnyAccess());

        // A cancelled result with no data is sent back to main, and the pause and resume let the
        // list refresh.
        shadowOf(main).receiveResult(started.intent, android.app.Activity.RESULT_CANCELED, null);
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        View same = firstBuyRow(list, buy(main));
        // Compares the row's texts before and after; a vanished BUY row gives null and fails the
        // check.
        assertEquals("edition stays BUY", rowTexts, same == null ? null : texts(same));
    }
}
