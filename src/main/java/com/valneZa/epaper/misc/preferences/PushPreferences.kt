/*
 * Tracks push registration state in the store injected under the PushTokenPreference qualifier. It
 * holds whether the user is subscribed, whether the subscription happened on first start, and the
 * app version and token last registered. Each value is one key with a setter and a getter, and
 * unset keys read as BasePreference's defaults.
 */
package com.valneZa.epaper.misc.preferences

import android.content.SharedPreferences
import com.valneZa.epaper.di.qualifiers.PushTokenPreference
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PushPreferences @Inject constructor(@PushTokenPreference preference: SharedPreferences) :
    BasePreference(preference) {

    companion object {
        private const val KEY_IS_USER_SUBSCRIBED_ON_PUSHES = "KEY_IS_USER_SUBSCRIBED_ON_PUSHES"
        private const val KEY_LAST_REGISTERED_APP_VERSION = "KEY_LAST_REGISTERED_APP_VERSION"
        private const val KEY_PUSH_SUBSCRIBED_ON_FIRST_START = "KEY_PUSH_SUBSCRIBED_ON_FIRST_START"
        private const val KEY_PUSH_TOKEN = "KEY_PUSH_TOKEN"
    }

    fun setUserSubscribedOnPushes(isSubscribed: Boolean) {
        saveBoolean(KEY_IS_USER_SUBSCRIBED_ON_PUSHES, isSubscribed)
    }

    fun isUserSubscribedOnPushes(): Boolean = getBoolean(KEY_IS_USER_SUBSCRIBED_ON_PUSHES)

    /**
     * Only ever writes true; no method here clears this flag.
     */
    fun setSubscribedOnFirstAppStart() {
        saveBoolean(KEY_PUSH_SUBSCRIBED_ON_FIRST_START, true)
    }

    fun isSubscribedOnFirstAppStart(): Boolean = getBoolean(KEY_PUSH_SUBSCRIBED_ON_FIRST_START)

    fun setLastRegisteredOnPushAppVersion(versionNumber: Int) {
        saveInt(KEY_LAST_REGISTERED_APP_VERSION, versionNumber)
    }

    /**
     * Returns -1 when no version has been registered yet, from BasePreference's default.
     */
    fun getLastRegisteredOnPushAppVersion(): Int = getInt(KEY_LAST_REGISTERED_APP_VERSION)

    fun saveLastRegisteredPushToken(token: String) {
        saveString(KEY_PUSH_TOKEN, token)
    }

    /**
     * Returns an empty string until a token is saved.
     */
    fun getLastRegisteredPushToken() = getString(KEY_PUSH_TOKEN)
}
