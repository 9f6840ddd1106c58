package com.android.billingclient.api;

/** Test-only access to the billing stand-in: marks a purchase as owned, as the store would after payment. */
public final class TestBilling {
    private TestBilling() {
    }

    public static void own(String skuType, Purchase purchase) {
        synchronized (BillingClient.TEST_OWNED_PURCHASES) {
            BillingClient.TEST_OWNED_PURCHASES.computeIfAbsent(skuType, k -> new java.util.ArrayList<>()).add(purchase);
        }
    }

    public static void clear() {
        synchronized (BillingClient.TEST_OWNED_PURCHASES) {
            BillingClient.TEST_OWNED_PURCHASES.clear();
        }
    }
}
