/*
 * Records alert keys as true booleans in their own SharedPreferences; contains checks only that a
 * key exists, not its value.
 */
package com.valneZa.epaper.domain.customAlert.preferences

import android.content.SharedPreferences
import com.valneZa.epaper.di.qualifiers.FirebaseAlertAppPreference
import javax.inject.Inject

/** Keys of the custom alerts already shown. */
class FirebaseRemoteConfigPreferences @Inject constructor(@FirebaseAlertAppPreference private val preference: SharedPreferences) {

    fun put(key: String) {
        // apply writes to disk asynchronously, but contains sees the key at once.
        preference.edit().putBoolean(key, true).apply()
    }

    fun contains(key: String): Boolean = preference.contains(key)
}
