/*
 * Decides when the device push token is registered again on the server and when the user is
 * subscribed to pushes. init wires three triggers into registerOnPushesIfNeeded: remote config
 * finishing loading, a token refresh, and the app resuming. After checking the target and system
 * permission, that method fetches the current token and passes it to handleActualToken. A new
 * registration happens when the app version changed, the token is new or different, or remote
 * config asks for it on each start. A successful registration leads to
 * checkNeedToSubscribeOnPushes. Registration and subscription state live in PushPreferences, which
 * PushRegistrationManager also writes.
 */
package com.valneZa.epaper.domain.pushes

import android.content.Context
import ch.tcs.android.misc.controllers.ApplicationStateController
import com.valneZa.epaper.config.targets.TargetConstants
import com.valneZa.epaper.data.models.network.PushSubscription
import com.valneZa.epaper.domain.firebase.FirebaseConfigValuesProvider
import com.valneZa.epaper.domain.firebase.FirebaseRemoteConfigManager
import com.valneZa.epaper.domain.pushes.PushSubscriptionsManager.PushSubscriptionListener
import com.valneZa.epaper.misc.controllers.ActivityStateListener
import com.valneZa.epaper.misc.extensions.android.isPushAllowedBySystem
import com.valneZa.epaper.misc.helpers.L
import com.valneZa.epaper.misc.preferences.PushPreferences
import com.valneZa.h24.epaper.BuildConfig
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PushManager @Inject constructor(private val context: Context,
                                      private val pushTokenManager: PushTokenManager,
                                      private val pushSubscriptionsManager: PushSubscriptionsManager,
                                      private val pushRegistrationManager: PushRegistrationManager,
                                      private val targetConstants: TargetConstants,
                                      private val pushPreference: PushPreferences,
                                      private val firebaseRemoteConfigManager: FirebaseRemoteConfigManager,
                                      private val firebaseConfigValuesProvider: FirebaseConfigValuesProvider,
                                      private val applicationStateController: ApplicationStateController) {
    private val pushTokenRefreshedListener: (String?) -> Unit = {
        registerOnPushesIfNeeded()
    }

    private val firebaseConfigUpdateListener = object : FirebaseRemoteConfigManager.FirebaseConfigLoadingListener {
        override fun onLoadingFinished() {
            registerOnPushesIfNeeded()
        }
    }

    init {
        firebaseRemoteConfigManager.addFirebaseConfigUpdateListener(firebaseConfigUpdateListener)
        pushTokenManager.addPushTokenRefreshedListener(pushTokenRefreshedListener)
        // When the subscriptions manager reports the token as unknown to the server, the current
        // token is registered at once, skipping the version and token comparisons in
        // handleActualToken.
        pushSubscriptionsManager.pushTokenNotRegisteredCallback = {
            forceRegisterPushTokenOnServer()
        }
        applicationStateController.addActivityStateListener(object : ActivityStateListener {
            override fun onApplicationResume() = registerOnPushesIfNeeded()
        })
    }

    private fun checkNeedToSubscribeOnPushes() {
        // The first-start subscription comes first. Only after it has succeeded once are users who
        // opted in subscribed again after each registration.
        if (pushPreference.isSubscribedOnFirstAppStart().not()) {
            subscribeOnPushesOnFirstAppStart()
        } else if (pushPreference.isUserSubscribedOnPushes()) {
            pushSubscriptionsManager.subscribeOnPushes(pushPreference.getLastRegisteredPushToken(),
                    object : PushSubscriptionListener {
                        override fun onSuccess(pushSubscription: PushSubscription) {
                            L.e("Resubscription completed")
                        }

                        override fun onError() {
                            L.e("Resubscription failed")
                        }
                    })
        }
    }

    private fun forceRegisterPushTokenOnServer() {
        // A null token ends the attempt without registering anything.
        pushTokenManager.getActualToken {
            if (it != null) {
                registerNewTokenOnServer(it)
            }
        }
    }

    private fun handleActualToken(token: String?) {
        L.d("handle actual token $token")
        if (token == null) return
        // A token registered under any app version other than BuildConfig.VERSION_CODE is
        // re-registered even if unchanged; this must match the value PushRegistrationManager
        // stores.
        if (!isAppVersionActual()) {
            registerNewTokenOnServer(token)
            return
        }
        val lastRegisteredPushToken = pushPreference.getLastRegisteredPushToken()
        val pushEachStart = firebaseConfigValuesProvider.pushEachStart
        // Example: stored "abc", current "abc" and pushEachStart "1" still re-registers. With any
        // other pushEachStart value and equal tokens, registration is skipped.
        if (lastRegisteredPushToken.isEmpty() || lastRegisteredPushToken != token
                || "1" == pushEachStart) {
            registerNewTokenOnServer(token)
        } else if (lastRegisteredPushToken.isNotEmpty() && !pushPreference.isSubscribedOnFirstAppStart()) {
            subscribeOnPushesOnFirstAppStart()
        }
    }

    private fun isAppVersionActual(): Boolean {
        return pushPreference.getLastRegisteredOnPushAppVersion() == BuildConfig.VERSION_CODE
    }

    private fun registerNewTokenOnServer(token: String) {
        pushRegistrationManager.registerNewTokenOnServer(token,
                object : PushRegistrationManager.PushTokenRegistrationListener {
                    override fun onSuccess() {
                        checkNeedToSubscribeOnPushes()
                    }

                    override fun onError(exception: Throwable?) {
                        L.e("Push token registration failed")
                    }
                })
    }

    private fun subscribeOnPushesOnFirstAppStart() {
        pushSubscriptionsManager.subscribeOnPushes(pushPreference.getLastRegisteredPushToken(),
                object : PushSubscriptionListener {
                    override fun onSuccess(pushSubscription: PushSubscription) {
                        pushPreference.setSubscribedOnFirstAppStart()
                    }

                    override fun onError() {
                        L.e("Subscription on first app start failed")
                    }
                })
    }

    fun registerOnPushesIfNeeded() {
        if (targetConstants.isAppCanReceivePushes && context.isPushAllowedBySystem()) {
            // The config listener is removed only once the target and permission checks pass, so a
            // failed check leaves it in place for the next config load to retry. The token-refresh
            // and resume triggers are never removed.
            firebaseRemoteConfigManager.removeFirebaseConfigUpdateListener(firebaseConfigUpdateListener)
            pushTokenManager.getActualToken { handleActualToken(it) }
        }
    }

    fun subscribeOnPushes(pushSubscriptionListener: PushSubscriptionListener) {
        // These public calls use the token stored by the last successful registration, not the
        // token the device currently holds.
        pushSubscriptionsManager.subscribeOnPushes(pushPreference.getLastRegisteredPushToken(),
                pushSubscriptionListener)
    }

    fun unsubscribeFromPushes(pushSubscriptionListener: PushSubscriptionListener) {
        pushSubscriptionsManager.unsubscribeFromPushes(pushPreference.getLastRegisteredPushToken(),
                pushSubscriptionListener)
    }

    fun getPushSubscriptionStatus(pushSubscriptionListener: PushSubscriptionListener) {
        pushSubscriptionsManager.getPushSubscriptionStatus(pushPreference.getLastRegisteredPushToken(),
                pushSubscriptionListener)
    }
}
