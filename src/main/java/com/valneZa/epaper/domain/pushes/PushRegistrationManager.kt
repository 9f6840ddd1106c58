/*
 * Sends a push token to the server on a coroutine started by launchSilent, together with whether
 * the system currently allows notifications. On success it records the token and app version in
 * PushPreferences and then notifies the listener.
 */
package com.valneZa.epaper.domain.pushes

import android.content.Context
import com.valneZa.epaper.data.network.Result
import com.valneZa.epaper.data.network.interactors.PushTokenRegisterInteractor
import com.valneZa.epaper.misc.extensions.launchSilent
import com.valneZa.epaper.misc.extensions.android.isPushAllowedBySystem
import com.valneZa.epaper.misc.preferences.PushPreferences
import com.valneZa.h24.epaper.BuildConfig
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PushRegistrationManager
@Inject constructor(private val appContext: Context,
                    private val pushTokenRegisterInteractor: PushTokenRegisterInteractor,
                    private val pushPreference: PushPreferences) {

    fun registerNewTokenOnServer(token: String, listener: PushTokenRegistrationListener) {
        launchSilent {
            val result = pushTokenRegisterInteractor.execute(token, appContext.isPushAllowedBySystem())
            // A result that is neither Success nor Error reaches no listener callback.
            if (result is Result.Success) {
                // Token and version BuildConfig.VERSION_CODE are stored only on success;
                // PushManager compares against the same BuildConfig.VERSION_CODE.
                pushPreference.saveLastRegisteredPushToken(token)
                pushPreference.setLastRegisteredOnPushAppVersion(BuildConfig.VERSION_CODE)
                // The preferences are written before onSuccess, so PushManager's follow-up
                // subscription reads the newly stored token.
                listener.onSuccess()
            } else if (result is Result.Error) {
                listener.onError(result.exception)
            }
        }
    }

    // PushManager implements this to start the subscription check on success and to log failures.
    interface PushTokenRegistrationListener {
        fun onSuccess()

        fun onError(exception: Throwable?)
    }
}
