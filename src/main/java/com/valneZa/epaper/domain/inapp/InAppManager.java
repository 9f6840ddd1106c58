/*
 * Coordinates in-app purchases. It starts product and subscription purchases through
 * InAppBillingProcessing and receives purchase lists in its billing listener. Each purchase is
 * sorted into a subscription or a single product by the duration type AboProductsManager returns
 * for its SKU, then recorded in MonthlyPassChecker or EditionPassChecker, and status changes are
 * passed to the registered PurchaseStatusListeners. The billing activity follows
 * ActivityContextProvider and prefers the home activity. purchaseInProgress ties a purchase
 * started here to the next purchase update, and destroying the home activity clears the listeners
 * and shuts billing down.
 */
package com.valneZa.epaper.domain.inapp;

import android.annotation.SuppressLint;
import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.Purchase;
import com.valneZa.epaper.domain.inapp.billing.EditionPassChecker;
import com.valneZa.epaper.domain.inapp.billing.MonthlyPassChecker;
import com.valneZa.epaper.misc.helpers.L;
import com.valneZa.epaper.misc.ui.activity.ActivityContextProvider;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;

@Singleton
public class InAppManager {

    private MonthlyPassChecker monthlyPassChecker;
    private EditionPassChecker editionPassChecker;
    private AboProductsManager aboProductsManager;
    private OnInAppPurchaseEventsListener purchaseEventsListener;
    private ActivityContextProvider activityContextProvider;
    private InAppBillingProcessing inAppBillingProcessing;
    /**
     * Activity handed to billing processing and to the purchase event callbacks; it can be null
     * until init() or an activity change fills it.
     */
    private Activity currentActivity;
    private List<PurchaseStatusListener> purchaseStatusListeners = new ArrayList<>();
    /**
     * Selects the branch in both initiate methods; while it is false, purchases go through billing
     * processing.
     */
    private boolean billingReady = false;
    /**
     * Set when a purchase is started here and cleared after the next purchase update, so only that
     * update reports a new purchase to purchaseEventsListener.
     */
    private boolean purchaseInProgress = false;
    /**
     * Null until the first purchase update. After that it is true only if the latest update held a
     * purchase whose SKU has duration type "m".
     */
    public Boolean isMonthlySubscriptionAvailable = null;

    @Inject
    public InAppManager(MonthlyPassChecker monthlyPassChecker,
                        EditionPassChecker editionPassChecker,
                        AboProductsManager aboProductsManager,
                        InAppBillingProcessing inAppBillingProcessing,
                        PurchaseEventsListenerImpl purchaseEventsListener,
                        ActivityContextProvider activityContextProvider) {
        this.monthlyPassChecker = monthlyPassChecker;
        this.aboProductsManager = aboProductsManager;
        this.activityContextProvider = activityContextProvider;
        this.inAppBillingProcessing = inAppBillingProcessing;
        this.editionPassChecker = editionPassChecker;
        // billingListener is a field initializer, so it already exists when the constructor body
        // runs and registers it here.
        this.inAppBillingProcessing.setListener(billingListener);
        this.purchaseEventsListener = purchaseEventsListener;


        activityContextProvider.addListener(new ActivityContextProvider.OnActivityChangeListeners() {
            @Override
            public void onCurrentActivityChanged(@NotNull AppCompatActivity appCompatActivity) {
                // While a home activity is known, ordinary activity switches do not replace it as
                // the billing activity.
                if (activityContextProvider.getBaseActivity() == null)
                    updateActivity(appCompatActivity);
            }

            @Override
            public void onHomeActivityChanged(@NotNull AppCompatActivity appCompatActivity) {
                updateActivity(appCompatActivity);
            }

            @Override
            public void onHomeActivityDestroyed(@NotNull AppCompatActivity appCompatActivity) {
                // Losing the home activity clears every status listener and destroys billing
                // processing.
                destroy();
            }
        });

        // Starts with the home activity if there is one, otherwise the current activity, which may
        // still be null.
        currentActivity = activityContextProvider.getBaseActivity() != null ? activityContextProvider.getBaseActivity() : activityContextProvider.getCurrentActivity();
    }

    private InAppBillingProcessing.InAppBillingProcessingListener billingListener = new InAppBillingProcessing.InAppBillingProcessingListener() {
        @Override
        public void onBillingManagerInitiated() {
            // When billing starts up, a pass that monthlyPassChecker already reports as active is
            // announced to listeners at once.
            if (monthlyPassChecker.isPassActive()) {
                notifyStatus(PurchaseStatusListener.SUBSCRIPTION_EVENT);
            }
        }

        @Override
        public void onPurchaseUpdated(List<? extends Purchase> purchases) {
            // Reset first so the flag reflects only this update; a null list therefore leaves it
            // false.
            isMonthlySubscriptionAvailable = false;
            if (purchases != null) {
                for (Purchase purchase : purchases) {
                    if("m".equals(aboProductsManager.getDurationTypeById(purchase.getSku()))){
                        isMonthlySubscriptionAvailable = true;
                        handleSubscriptionPurchase(purchase);
                    } else
                        handleProductPurchase(purchase);
                }
            }
            if(!isMonthlySubscriptionAvailable)
                monthlyPassChecker.storeSubscription(null,null, -1L);
            // Cleared even when nothing matched, so a later update is not taken as the result of
            // an earlier request.
            purchaseInProgress = false;
        }
    };

    private void handleSubscriptionPurchase(Purchase purchase) {
        L.d("We have subscription " + purchase.toString());
        // Example: the stored order id is "A" and order "B" arrives while a purchase is in
        // progress, so onSubscriptionEvent fires once. After "B" is stored, a later refresh with
        // "B" only stores it and notifies again.
        if (!monthlyPassChecker.getOrderId().equals(purchase.getOrderId()) && purchaseInProgress) {
            purchaseInProgress = false;
            purchaseEventsListener.onSubscriptionEvent(currentActivity, purchase);
        }
        monthlyPassChecker.storeSubscription(purchase.getOrderId(), purchase.getSku(), purchase.getPurchaseTime());
        notifyStatus(PurchaseStatusListener.SUBSCRIPTION_EVENT);
    }

    private void handleProductPurchase(Purchase purchase) {
        L.d("We have purchase." + purchase.getPurchaseToken() + " purchase product id " + purchase.getSku());

        String generalProductId = purchase.getSku();
        // Product ids that are already recorded are skipped entirely, so repeated refreshes
        // neither store them again nor notify listeners.
        if (!editionPassChecker.getBoughtProducts().contains(generalProductId)) {
            if (purchaseInProgress) {
                purchaseInProgress = false;
                purchaseEventsListener.onProductPurchaseEvent(currentActivity, purchase);
            }
            editionPassChecker.storePurchasedProductId(generalProductId);
            dispatchStatus(PurchaseStatusListener.ACCESS_BOUGHT, generalProductId);
        }
    }

    private void notifyStatus(int status) {
        dispatchStatus(status, null);
    }

    /**
     * Turns a status code into the matching callback on each listener, in the order they were
     * added. Codes other than the three constants are ignored, and productId is used only for
     * ACCESS_BOUGHT.
     */
    private void dispatchStatus(int status, String productId) {
        if (!purchaseStatusListeners.isEmpty()) {
            for (PurchaseStatusListener purchaseStatusListener : purchaseStatusListeners) {
                if (status == PurchaseStatusListener.ACCESS_BOUGHT)
                    purchaseStatusListener.onAccessBought(productId);
                else if (status == PurchaseStatusListener.SUBSCRIPTION_EVENT)
                    purchaseStatusListener.onSubscriptionPresent();
                else if (status == PurchaseStatusListener.ERROR_EVENT)
                    purchaseStatusListener.onPurchaseError();


            }
        }
    }

    @SuppressLint("DefaultLocale")
    private Purchase createPlaceholderPurchase(String productId) throws JSONException {
        // Builds a Purchase from a JSON string that holds the product id and the current time in
        // milliseconds, which %d formats as a long.
        return new Purchase(String.format("{\"productId\":\"%s\",\"purchaseTime\":%d }", productId, System.currentTimeMillis()), "");
    }

    public interface OnInAppPurchaseEventsListener {
        void onProductPurchaseEvent(Activity parentActivity, @NonNull Purchase purchase);

        void onSubscriptionEvent(Activity parentActivity, @NonNull Purchase purchase);
    }

    /**
     * Keeps the billing activity the same as the one passed to the event callbacks.
     */
    private void updateActivity(Activity activity) {
        currentActivity = activity;
        inAppBillingProcessing.setActivity(activity);
    }

    public void addPurchaseStatusListener(PurchaseStatusListener purchaseStatusListener) {
        purchaseStatusListeners.add(purchaseStatusListener);
    }


    public void destroy() {
        purchaseStatusListeners.clear();
        inAppBillingProcessing.destroy();
    }

    /**
     * Falls back to the current activity only when none was set at construction or by an activity
     * change.
     */
    public void init() {
        if (currentActivity == null)
            currentActivity = activityContextProvider.getCurrentActivity();
        inAppBillingProcessing.init(currentActivity);
    }

    public void initiatePurchaseDailyPass(String productId) {
        // On this path the result comes back later through onPurchaseUpdated, which uses
        // purchaseInProgress to report it.
        if (!billingReady) {
            purchaseInProgress = true;
            inAppBillingProcessing.proceedPurchase(productId);
        } else {

            // On the other path, the purchase is reported, stored and dispatched directly, without
            // billing processing.
            try {
                purchaseEventsListener.onProductPurchaseEvent(currentActivity, createPlaceholderPurchase(productId));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            editionPassChecker.storePurchasedProductId(productId);
            dispatchStatus(PurchaseStatusListener.ACCESS_BOUGHT, productId);
        }
    }

    public void removePurchaseStatusListener(PurchaseStatusListener purchaseStatusListener) {
        purchaseStatusListeners.remove(purchaseStatusListener);
    }

    public void initiatePurchaseSubscription(String productId) {
        if (!billingReady) {
            purchaseInProgress = true;
            // The result is handled as a subscription only if AboProductsManager maps its SKU to
            // duration type "m"; otherwise it is treated as a product.
            inAppBillingProcessing.proceedSubscription(productId);
        } else {
            try {
                purchaseEventsListener.onSubscriptionEvent(currentActivity, createPlaceholderPurchase(productId));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // This path notifies subscription listeners but stores nothing in monthlyPassChecker.
            notifyStatus(PurchaseStatusListener.SUBSCRIPTION_EVENT);
        }

    }

    /**
     * The int constants are the status codes that dispatchStatus maps to the three callbacks.
     */
    public interface PurchaseStatusListener {
        int ACCESS_BOUGHT = 1;
        int SUBSCRIPTION_EVENT = 2;
        int ERROR_EVENT = 3;

        void onAccessBought(String productId);

        void onSubscriptionPresent();

        void onPurchaseError();

    }

    public void updatePurchases() {
        inAppBillingProcessing.updatePurchases();
    }
}
