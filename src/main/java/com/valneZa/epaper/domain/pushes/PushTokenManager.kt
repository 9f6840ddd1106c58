/*
 * Keeps a set of callbacks for push-token changes and fetches the current FCM token off the
 * caller's thread. getActualToken asks Firebase for the token through asyncManager and hands it to
 * an optional callback. pushTokenRefreshed is a separate path that pushes a given token to every
 * registered listener. Adding, removing and notifying are synchronized on this instance, so they
 * share one lock over the listener list.
 */
package com.valneZa.epaper.domain.pushes

import com.google.firebase.iid.FirebaseInstanceId
import com.valneZa.epaper.misc.exectors.AsyncManager
import com.valneZa.epaper.misc.helpers.L
import com.valneZa.epaper.misc.preferences.PushPreferences
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PushTokenManager @Inject constructor(private val asyncManager: AsyncManager,
                                           private val pushPreference: PushPreferences) {

    private val pushTokenRefreshedListeners = ArrayList<((token: String?) -> Unit)>()

    companion object {
        private const val FUW_SENDER_ID = "YOUR_FCM_SENDER_ID"
    }

    @Synchronized
    fun addPushTokenRefreshedListener(listener: (token: String?) -> Unit) {
        // The check uses the list's equals, so registering the same listener object twice keeps it
        // once.
        if (!pushTokenRefreshedListeners.contains(listener)) {
            pushTokenRefreshedListeners.add(listener)
        }
    }

    fun getActualToken(callback: ((token: String?) -> Unit)? = null) {
        asyncManager.execute(Runnable {
            try {
                val token = FirebaseInstanceId.getInstance().getToken(FUW_SENDER_ID, "FCM")
                // The callback runs on whatever thread asyncManager uses. On IOException it is
                // never called, so a caller waiting on it gets no result.
                callback?.invoke(token)
                L.e("Push token is: " + token)
            } catch (e: IOException) {
                L.d("Push token fetching failed")
            }
        })
    }

    @Synchronized
    fun pushTokenRefreshed(pushToken: String?) {
        // The list is iterated directly while the lock is held, so a listener must not add or
        // remove listeners from inside its call.
        for (listener in pushTokenRefreshedListeners) {
            listener(pushToken)
        }
    }

    @Synchronized
    fun removePushTokenRefreshedListener(listener: (token: String?) -> Unit) {
        pushTokenRefreshedListeners.remove(listener)
    }


}
