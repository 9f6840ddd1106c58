/*
 * Persists one subscription flag in the store injected under the FuWAppPreference qualifier.
 * setSubscriptionState writes it, and isSubscriptionActive reads it as false until it is first
 * written.
 */
package com.valneZa.epaper.misc.preferences

import android.content.SharedPreferences
import com.valneZa.epaper.di.qualifiers.FuWAppPreference
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FuWPreferences @Inject constructor(@FuWAppPreference preference: SharedPreferences) :
    BasePreference(preference) {

    companion object {
        private const val KEY_FUW_AUTH_ACTIVE = "fuwActive"
    }

    fun setSubscriptionState(isAuthEnabled: Boolean) {
        saveBoolean(KEY_FUW_AUTH_ACTIVE, isAuthEnabled)
    }

    fun isSubscriptionActive() = getBoolean(KEY_FUW_AUTH_ACTIVE)
}
