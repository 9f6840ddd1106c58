/*
 * Owns a single BillingManager and relays its purchase updates to one listener. init builds the
 * manager from an Activity, but with no Activity it only sets initPending, and a later setActivity
 * completes that creation. The purchase, subscription and query calls do nothing while no manager
 * exists. destroy releases and clears the manager, so the next init with an Activity builds a
 * fresh one.
 */
package com.valneZa.epaper.domain.inapp

import android.app.Activity
import android.os.Handler
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.valneZa.epaper.domain.inapp.billing.BillingManager
import com.valneZa.epaper.domain.inapp.billing.InAppBillingLicenceKeyProvider
import com.valneZa.epaper.misc.helpers.L
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class InAppBillingProcessing @Inject constructor(
    private val licenceKeyProvider: InAppBillingLicenceKeyProvider
) {

    private var billingManager: BillingManager? = null

    var listener: InAppBillingProcessingListener? = null

    /**
     * Set only when init had neither an Activity nor a manager, and cleared by setActivity once it
     * has run init.
     */
    private var initPending = false

    private inner class BillingUpdatesCallback : BillingManager.BillingUpdatesListener {
        override fun onBillingClientSetupFinished() {}

        override fun onConsumeFinished(token: String, result: Int) {}

        /**
         * A null list is passed through unchanged to the listener.
         */
        override fun onPurchasesUpdated(purchases: List<Purchase>?) {
            L.d("on purchase list updated $purchases")
            listener?.onPurchaseUpdated(purchases)
        }
    }


    /**
     * A null Activity with an existing manager changes nothing.
     */
    fun init(activityContext: Activity?) {
        if(activityContext == null && billingManager == null) {
            initPending = true
            return
        }
        if(billingManager == null) {
            // The early return above means activityContext is non-null whenever this line runs.
            // The listener hears onBillingManagerInitiated only on creation, not on repeated init
            // calls.
            billingManager = BillingManager(activityContext!!, BillingUpdatesCallback(),licenceKeyProvider.licence)
            listener?.onBillingManagerInitiated()
        }
    }

    fun destroy() {
        billingManager?.destroy()
        billingManager = null
    }

    fun setActivity(activity: Activity){
        // With a manager present, only the Activity is swapped; no new manager is built.
        if(billingManager != null) {
            billingManager?.updateActivity(activity)
        } else if(initPending) {
            init(activity)
            initPending = false
        }
    }

    fun proceedPurchase(purchaseId: String) {
        billingManager?.initiatePurchaseFlow(purchaseId, BillingClient.SkuType.INAPP)
    }

    fun proceedSubscription(purchaseId: String) {
        billingManager?.initiatePurchaseFlow(purchaseId, BillingClient.SkuType.SUBS)
    }

    fun updatePurchases() {
        L.d("update purchase ${billingManager?.billingClientResponseCode}")
        // Purchases are queried only when the stored client response code is 0, the Billing
        // library's OK code. A null manager compares unequal and skips the query.
        if (billingManager?.billingClientResponseCode == 0) {
            billingManager?.queryPurchases()
        }
        Handler().postDelayed(NoOpRunnable, 2000)
    }


    interface InAppBillingProcessingListener {
        fun onPurchaseUpdated(purchaseList: List<Purchase>?)
        fun onBillingManagerInitiated()
    }

    private object NoOpRunnable : Runnable {
        override fun run() {}
    }

}
