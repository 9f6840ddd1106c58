/* Stand-in for the Facebook SDK's AutomaticAnalyticsLogger (not served): a finished in-app purchase is written to the log. */
package com.facebook.appevents.internal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class AutomaticAnalyticsLogger {
    private static final String TAG = "AutomaticAnalyticsLogger";

    private AutomaticAnalyticsLogger() {
    }

    /** Only a successful result with the purchase JSON in INAPP_PURCHASE_DATA is logged. */
    public static void logInAppPurchaseEvent(Context context, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK || data == null) return;
        String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
        if (purchaseData == null) return;
        try {
            JSONObject purchase = new JSONObject(purchaseData);
            Log.i(TAG, "fb_mobile_purchase productId=" + purchase.optString("productId")
                    + " orderId=" + purchase.optString("orderId") + " purchaseTime=" + purchase.optLong("purchaseTime"));
        } catch (JSONException e) {
            Log.w(TAG, "Purchase data is not JSON", e);
        }
    }
}
