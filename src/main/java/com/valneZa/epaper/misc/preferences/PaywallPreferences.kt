/*
 * Keeps the paywall session id and the current PaywallUser in the store injected under the
 * PaywallAppPreference qualifier. On save the user is turned into a string through
 * ObjectToStringConverter, and on read it is turned back.
 */
package com.valneZa.epaper.misc.preferences

import android.content.SharedPreferences
import com.valneZa.epaper.data.models.local.PaywallUser
import com.valneZa.epaper.di.qualifiers.PaywallAppPreference
import com.valneZa.epaper.misc.converters.ObjectToStringConverter
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PaywallPreferences @Inject constructor(
    @PaywallAppPreference preference: SharedPreferences,
    val objectToStringConverter: ObjectToStringConverter
) :
    BasePreference(preference) {

    companion object {
        const val KEY_PAYWALL_USER = "paywallUser"
        private const val KEY_SESSION_ID = "sessionId"
    }

    fun saveSessionId(sessionId: String) {
        saveString(KEY_SESSION_ID, sessionId)
    }

    fun getSessionId() = getString(KEY_SESSION_ID)

    fun saveUser(user: PaywallUser?) {
        // A null user is stored as an empty string, which getPaywallUser reads back as null.
        saveString(KEY_PAYWALL_USER, if (user != null) objectToStringConverter.toString(user) else "")
    }

    /**
     * Only a non-empty stored string reaches the converter, so a missing or cleared user returns
     * null without parsing.
     */
    fun getPaywallUser(): PaywallUser? = getString(KEY_PAYWALL_USER).takeIf { it.isNotEmpty() }?.run {
        objectToStringConverter.formString(
            this,
            PaywallUser::class.java
        )
    }
}
