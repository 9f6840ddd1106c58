/*
 * Builds named analytics events and sends them to Firebase Analytics, logging each one locally and
 * through Alvi as well. Each public event method creates a StatisticsEvent, adds base parameters
 * and optional user, client or extra fields, then hands its bundle to the private sendEvent. That
 * method stamps the app's short name on every event. Construction sets up Firebase and Google
 * Analytics and subscribes to purchase events, which are reported with the context held by
 * InAppOpenStatus. Login and user-id events also set the Firebase user id when a paywall user is
 * known.
 */
package com.valneZa.epaper.domain.analytics

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.melrefen.Alvi
import com.android.billingclient.api.Purchase
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.firebase.analytics.FirebaseAnalytics
import com.valneZa.epaper.config.targets.TargetHardcodedValues
import com.valneZa.epaper.domain.account.AuthManager
import com.valneZa.epaper.domain.inapp.InAppManager
import com.valneZa.epaper.domain.inapp.PurchaseEventsListenerImpl
import com.valneZa.epaper.misc.device.DeviceInformationHelper
import com.valneZa.epaper.misc.extensions.android.bundleTostring
import com.valneZa.epaper.misc.helpers.L
import com.valneZa.epaper.misc.helpers.Strings
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FirebaseStatisticsManager @Inject constructor(context: Context, val deviceInformationHelper: DeviceInformationHelper, val targetHardcodedValues: TargetHardcodedValues, val purchaseEventsFacilitator: PurchaseEventsListenerImpl, val inAppOpenStatus: InAppOpenStatus, val authManager: AuthManager) {

    private var firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)
    /**
     * Private and never set to false in this class, so the checks in initialize, sendEvent and
     * setFirebaseUser always pass.
     */
    private var isFirebaseStatisticsEnabled = true

    init {
        initialize(context)
        purchaseEventsFacilitator
            .addPurchaseStatusListener(object : InAppManager.OnInAppPurchaseEventsListener {

                // Product and subscription purchases are reported the same way, by SKU, with the
                // context last set on InAppOpenStatus. That context is "Menu" unless setContext
                // has chosen otherwise.
                override fun onProductPurchaseEvent(activity: Activity?, purchase: Purchase) {
                    inAppPurchase(purchase.sku, inAppOpenStatus.currentContext)
                }

                override fun onSubscriptionEvent(activity: Activity?, purchase: Purchase) {
                    inAppPurchase(purchase.sku, inAppOpenStatus.currentContext)
                }
            })
    }

    private fun createScreenViewEvent(screenName: String): StatisticsEvent {
        val statisticsEvent = StatisticsEvent("ga_screen_view")
        // The screen name is lower-cased and passed through limitStringSize, then stored under the
        // same key as the event name.
        statisticsEvent.putString("ga_screen_view", StatisticsEvent.limitStringSize(screenName.toLowerCase()))
        return statisticsEvent
    }

    fun appOpen(appStartStatistics: AppStartStatistics) {
        val event = StatisticsEvent("app_open")
        event.addBaseEventParameters("App Open", appStartStatistics.appOpenStatus)
        addUserStatus(event)
        addClientId(event)
        addUserId(event)
        sendEvent(event)
    }

    fun changeTextSize(value: Int) {
        val event = StatisticsEvent("changeTextSize")
        // The raw size value is turned into a label through
        // StatisticEventsParams.textSizeSparseArray before it is sent.
        event.addBaseEventParameters("Text Size", "change", StatisticEventsParams.textSizeSparseArray.get(value))
        sendEvent(event)
    }

    fun inAppPurchase(inAppType: String, inAppContext: String) {
        val event = StatisticsEvent("in_app_purchase_custom")
        event.addBaseEventParameters("generic events", "in_app_purchase_custom", inAppType)
        event.putString("iap_context", inAppContext)
        sendEvent(event)
    }

    fun loginEvent() {
        // The Firebase user id is set before the login event is sent. sendUserId then sends a
        // separate userId event and sets the user again.
        setFirebaseUser()
        val event = StatisticsEvent("login")
        event.addBaseEventParameters("Log", "login")
        sendEvent(event)
        sendUserId()
    }

    fun trackContact(type: String) {
        val event = StatisticsEvent("contact")
        event.addBaseEventParameters("Contact", type)
        sendEvent(event)
    }

    fun logout() {
        val event = StatisticsEvent("logout")
        event.addBaseEventParameters("Log", "logout")
        sendEvent(event)
    }

    fun screenView(screenName: String) {
        val params = mapOf("pagetype" to "default",
                "category" to if (screenName == "home") "Front" else screenName)
        screenView(screenName, params)
    }

    fun sendEvent(event: StatisticsEvent) {
        sendEvent(event.eventName, event.bundle)
    }

    private fun sendEvent(eventName: String, params: Bundle) {
        // Runs for every event and writes app_name_ga last, over any value the caller set. The
        // message goes to the error log and to Alvi even when Firebase sending is off.
        params.putString("app_name_ga", targetHardcodedValues.shortAppName)
        val message = "EventName:$eventName Parameters:" + params.bundleTostring()
        L.e(message)

        Alvi.getInstance().log(message)

        if (isFirebaseStatisticsEnabled) {
            firebaseAnalytics.logEvent(eventName, params)
        }
    }

    fun sendShareStatistics(link: String, additionalParameters: Map<String, String?>?, contentType: String = "nativeSharing") {
        val event = StatisticsEvent("share")
        event.putString("content_type", contentType)
        event.putString("url", link)
        // The link appears both as the url parameter and inside the action text. The additional
        // parameters are added after these fixed fields.
        event.addBaseEventParameters("Network: $contentType", "share", "Action target: $link")
        putAdditionalParameters(additionalParameters, event)
        sendEvent(event)
    }

    fun sendUserId() {
        val event = StatisticsEvent("userId")
        addUserId(event)
        sendEvent(event)
        setFirebaseUser()
    }

    fun screenView(screenName: String, additionalParameters: Map<String, String?>?) {
        val event = createScreenViewEvent(screenName)
        putAdditionalParameters(additionalParameters, event)
        sendEvent(event)
    }

    private fun initialize(context: Context) {
        if (!isFirebaseStatisticsEnabled) return

        firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        setFirebaseUser()
        // The device id is stored as user property uuid; addClientId sends the same id as clientId
        // on events.
        firebaseAnalytics.setUserProperty("uuid", deviceInformationHelper.id())

        val analytics = GoogleAnalytics.getInstance(context)
        // Google Analytics dispatches its locally stored hits every 60 seconds.
        val dispatchPeriod = 60
        analytics.setLocalDispatchPeriod(dispatchPeriod)
    }

    fun addClientId(statisticsEvent: StatisticsEvent) {
        statisticsEvent.putString("clientId", deviceInformationHelper.id())
    }

    fun addUserId(statisticsEvent: StatisticsEvent) {
        val paywallUser = authManager.paywallUser
        // With no paywall user, the event is sent without User ID.
        paywallUser?.let {
            statisticsEvent.putString("User ID", paywallUser.userId)
        }
    }

    fun addUserStatus(statisticsEvent: StatisticsEvent) {
        statisticsEvent.putString("userStatus", authManager.userStatus)
    }

    private fun putAdditionalParameters(additionalParameters: Map<String, String?>?, page: StatisticsEvent) {
        if (additionalParameters != null) {
            additionalParameters.entries.forEach {
                // Entries with null values are dropped, and a null map adds nothing.
                if (it.value != null) {
                    page.putString(it.key, it.value)
                }
            }
        }
    }

    private fun setFirebaseUser() {

        val id = authManager.paywallUser?.userId

        // The id is applied only when Strings.isNotEmpty accepts it. It is set both as the
        // Firebase user id and as user property c1_id.
        if (Strings.isNotEmpty(id) && isFirebaseStatisticsEnabled) {
            firebaseAnalytics.setUserId(id)
            firebaseAnalytics.setUserProperty("c1_id", id)
        }
    }
}
