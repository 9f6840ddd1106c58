/*
 * Acts as the app-wide purchase event listener and forwards each event to the listeners registered
 * through it. Every event is also logged to the Facebook analytics logger. Subscription events are
 * additionally sent to the tracking interactor with the sku and purchase time. Product events log
 * before notifying listeners, while subscription events track, notify, and then log.
 */
package com.valneZa.epaper.domain.inapp

import android.app.Activity
import android.content.Intent
import com.android.billingclient.api.Purchase
import com.facebook.appevents.internal.AutomaticAnalyticsLogger
import com.valneZa.epaper.data.network.interactors.TrackPurchaseInteractor
import java.util.ArrayList
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PurchaseEventsListenerImpl @Inject constructor(private val trackPurchaseInteractor: TrackPurchaseInteractor): InAppManager.OnInAppPurchaseEventsListener {

    /**
     * Add and remove are synchronized on this instance, and duplicates are allowed, so a listener
     * added twice is notified twice.
     */
    private val listeners: MutableList<InAppManager.OnInAppPurchaseEventsListener> = ArrayList()

    @Synchronized
    fun addPurchaseStatusListener(purchaseStatusListeners: InAppManager.OnInAppPurchaseEventsListener) {
        listeners.add(purchaseStatusListeners)
    }

    @Synchronized
    fun removePurchaseStatusListener(purchaseStatusListener: InAppManager.OnInAppPurchaseEventsListener) {
        listeners.remove(purchaseStatusListener)
    }


    private fun logPurchaseEvent(activity: Activity, purchase: Purchase){
        val intent = Intent()
        // The purchase's original JSON travels to the analytics logger as this Intent extra.
        intent.putExtra("INAPP_PURCHASE_DATA", purchase.originalJson)
        AutomaticAnalyticsLogger.logInAppPurchaseEvent(activity, -1, intent)
    }

    override fun onProductPurchaseEvent(activity: Activity, purchase: Purchase) {
        logPurchaseEvent(activity, purchase)
        listeners.forEach { it.onProductPurchaseEvent(activity, purchase) }
    }

    override fun onSubscriptionEvent(activity: Activity, purchase: Purchase) {
        trackPurchaseInteractor.execute(purchase.sku, purchase.purchaseTime)
        listeners.forEach { it.onSubscriptionEvent(activity, purchase) }
        logPurchaseEvent(activity, purchase)
    }
}
