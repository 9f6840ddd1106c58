/*
 * Sends push subscribe, unsubscribe and status requests, each run in a launched coroutine inside
 * retryIO, and sends every Result through one shared handler. A successful body is read as XML
 * into PushSubscription, and the listener gets onSuccess on the UI context. Errors and parse
 * failures throw to ask for another attempt, and only the final attempt delivers onError. A body
 * holding the 102 detail code instead fires pushTokenNotRegisteredCallback, with no retry and no
 * listener call.
 */
package com.valneZa.epaper.domain.pushes

import com.valneZa.epaper.data.models.network.PushSubscription
import com.valneZa.epaper.data.network.Result
import com.valneZa.epaper.data.network.interactors.PushSubscribeInteractor
import com.valneZa.epaper.data.network.interactors.PushSubscriptionsListInteractor
import com.valneZa.epaper.misc.coroutines.AppExecutors
import com.valneZa.epaper.misc.extensions.launchSilent
import com.valneZa.epaper.misc.extensions.retryIO
import com.valneZa.epaper.misc.helpers.L
import com.valneZa.epaper.misc.preferences.PushPreferences
import javax.inject.Inject
import javax.inject.Singleton
import org.simpleframework.xml.Serializer
import org.simpleframework.xml.core.Persister

@Singleton
class PushSubscriptionsManager @Inject constructor(
        private val pushSubscriptionsInteractor: PushSubscribeInteractor,
        private val pushSubscriptionStatusInteractor: PushSubscriptionsListInteractor,
        private val pushPreference: PushPreferences,
        private val baseAppExecutors: AppExecutors
) {
    /**
     * Simple XML persister that turns response bodies into PushSubscription objects.
     */
    private var serializer: Serializer = Persister()

    private fun handlePushSubscriptionResult(result: Result<String>,
                                             pushSubscriptionListener: PushSubscriptionListener,
                                             isLastAttempt: Boolean,
                                             isSubscribedToPushes: Boolean? = null) {
        when (result) {
            is Result.Success -> handleSuccessResponse(result, pushSubscriptionListener, isLastAttempt, isSubscribedToPushes)
            is Result.Error -> retryOnNotifyError(pushSubscriptionListener, isLastAttempt)
        }
    }

    private fun handleSuccessResponse(result: Result.Success<String>,
                                      pushSubscriptionListener: PushSubscriptionListener,
                                      isLastAttempt: Boolean,
                                      isSubscribedToPushes: Boolean? = null) {
        try {
            val subscription = serializer.read(PushSubscription::class.java, result.data)
                ?: throw IllegalStateException("Could not deserialize body as ${PushSubscription::class}")
            launchSilent(baseAppExecutors.uiContext) { pushSubscriptionListener.onSuccess(subscription) }
            // Runs only after a successful parse, so a failed read never changes the saved
            // subscription flag.
            isSubscribedToPushes?.let { pushPreference.setUserSubscribedOnPushes(it) }
        } catch (e: Exception) {
            L.printStackTrace(e)
            // Matching is a plain substring check on the raw body, so this branch skips both retry
            // and onError.
            if (result.data.contains(RESPONSE_CODE_102)) {
                pushTokenNotRegisteredCallback?.invoke()
            } else {
                // The exception thrown here escapes the catch block, so it reaches retryIO rather
                // than being swallowed.
                retryOnNotifyError(pushSubscriptionListener, isLastAttempt)
            }
        }
   }

    private fun proceedPushSubscription(token: String,
                                        isSubscribeToPushes: Boolean,
                                        pushSubscriptionListener: PushSubscriptionListener) {
        launchSilent {
            retryIO {
                val result = pushSubscriptionsInteractor.execute(token, isSubscribeToPushes)
                // The retry lambda's argument is passed on as isLastAttempt, so the handlers know
                // whether throwing will lead to another attempt.
                handlePushSubscriptionResult(result, pushSubscriptionListener, it, isSubscribeToPushes)
            }
        }
    }

    /**
     * Throwing is the only way a failed attempt asks for a retry, and on the last attempt the
     * listener is told on the UI context instead.
     */
    private fun retryOnNotifyError(pushSubscriptionListener: PushSubscriptionListener, isLastAttempt: Boolean) {
        if (!isLastAttempt) {
            // Throwing lets retryIO start another attempt
            throw Exception()
        } else {
            launchSilent(baseAppExecutors.uiContext) { pushSubscriptionListener.onError() }
        }
   }

    fun getPushSubscriptionStatus(token: String, pushSubscriptionListener: PushSubscriptionListener) {
        launchSilent {
            retryIO {
                val result = pushSubscriptionStatusInteractor.execute(token)
                // No subscription flag is passed, so a status check only reports and never writes
                // preferences.
                handlePushSubscriptionResult(result, pushSubscriptionListener, it)
            }
        }
    }

    fun subscribeOnPushes(token: String, pushSubscriptionListener: PushSubscriptionListener) {
        proceedPushSubscription(token, true, pushSubscriptionListener)
    }

    fun unsubscribeFromPushes(token: String, pushSubscriptionListener: PushSubscriptionListener) {
        proceedPushSubscription(token, false, pushSubscriptionListener)
    }

    companion object {
        private const val RESPONSE_CODE_102 = "<detailcode>102</detailcode>"
    }

    /**
     * When this is null, a 102 response ends the request silently.
     */
    var pushTokenNotRegisteredCallback: (() -> Unit)? = null

    interface PushSubscriptionListener {
        fun onSuccess(pushSubscription: PushSubscription)
        fun onError()
    }
}
