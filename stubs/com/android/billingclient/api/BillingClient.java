/*
 * Stand-in for Play Billing's BillingClient (3.x-era API; not served). There is no store here, so it
 * answers unpaid: a purchase flow ends with USER_CANCELED (ITEM_UNAVAILABLE without a product id) and
 * no purchase, queryPurchases finds none. Test hook: TEST_OWNED_PURCHASES (package-visible, by sku
 * type) is only for test code in this package to fill; nothing in main code can set it.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BillingClient {
    static final Map<String, List<Purchase>> TEST_OWNED_PURCHASES = new HashMap<>();

    public interface SkuType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    public interface BillingResponseCode {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_UNAVAILABLE = 2;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }

    private final PurchasesUpdatedListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        // The context is ignored here, while the real newBuilder keeps it to bind to the Play
        // Store service.
        return new Builder();
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Does nothing here, and build checks only the listener. The real 3.x build also throws
         * IllegalArgumentException unless pending purchases were enabled.
         */
        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            if (listener == null) throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            return new BillingClient(listener);
        }
    }

    public void startConnection(BillingClientStateListener stateListener) {
        // Ready at once and always OK here. The real client is ready only after the Play service
        // binds, may report errors, and can later call onBillingServiceDisconnected, which this
        // one never calls.
        ready = true;
        handler.post(() -> stateListener.onBillingSetupFinished(result(BillingResponseCode.OK, "")));
    }

    public boolean isReady() {
        return ready;
    }

    public void endConnection() {
        ready = false;
    }

    /** Nothing is bought: the listener hears USER_CANCELED (or ITEM_UNAVAILABLE) with no purchase. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) return result(BillingResponseCode.SERVICE_DISCONNECTED, "Service not connected");
        BillingResult outcome = params.getSku() == null || params.getSku().isEmpty()
                ? result(BillingResponseCode.ITEM_UNAVAILABLE, "Item is not available")
                : result(BillingResponseCode.USER_CANCELED, "No store: purchase not completed");
        handler.post(() -> listener.onPurchasesUpdated(outcome, null));
        return result(BillingResponseCode.OK, "");
    }

    public Purchase.PurchasesResult queryPurchases(String skuType) {
        if (!ready) return new Purchase.PurchasesResult(result(BillingResponseCode.SERVICE_DISCONNECTED, "Service not connected"), null);
        List<Purchase> owned;
        synchronized (TEST_OWNED_PURCHASES) {
            List<Purchase> list = TEST_OWNED_PURCHASES.get(skuType);
            owned = list == null ? new ArrayList<>() : new ArrayList<>(list);
        }
        return new Purchase.PurchasesResult(result(BillingResponseCode.OK, ""), owned);
    }

    /** Only an owned purchase can be consumed; there are none outside tests. */
    public void consumeAsync(ConsumeParams params, ConsumeResponseListener consumeListener) {
        String token = params.getPurchaseToken();
        boolean consumed = false;
        synchronized (TEST_OWNED_PURCHASES) {
            for (List<Purchase> list : TEST_OWNED_PURCHASES.values()) {
                consumed |= list.removeIf(p -> p.getPurchaseToken().equals(token));
            }
        }
        BillingResult outcome = !ready ? result(BillingResponseCode.SERVICE_DISCONNECTED, "Service not connected")
                : consumed ? result(BillingResponseCode.OK, "") : result(BillingResponseCode.ITEM_NOT_OWNED, "Item not owned");
        handler.post(() -> consumeListener.onConsumeResponse(outcome, token));
    }

    private static BillingResult result(int code, String message) {
        return new BillingResult(code, message);
    }
}
