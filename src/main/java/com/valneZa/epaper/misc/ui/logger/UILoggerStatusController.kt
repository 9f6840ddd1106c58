/*
 * Keeps the UI logger flag stored in CustomPreferences and alvi in step. A menu selection flips
 * the stored flag, then enables alvi for the given activity or disables it, and the menu label is
 * read from the same flag. Activity results go straight to alvi.
 */
package com.valneZa.epaper.misc.ui.logger

import android.app.Activity
import com.melrefen.Alvi
import com.valneZa.epaper.misc.preferences.CustomPreferences
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class UILoggerStatusController @Inject constructor(
    val alvi: Alvi,
    val customPreferences: CustomPreferences
) {

    fun onHomeAcitivityCreated(activity: Activity) {

    }

    private fun changeBaseOnPreferences(activity: Activity) {
        if(customPreferences.isUILoggerActivated()) {
            alvi.enable(activity)
        } else {
            alvi.disable()
        }
    }

    fun checkActivityResult(requestType: Int, activity: Activity) {
        alvi.checkActivityResult(requestType, activity)
    }

    fun getAlviMenuText(): String {
        return if(customPreferences.isUILoggerActivated()) {
            "Disable UI logger"
        } else {
            "Enable UI logger"
        }
    }

    fun onAlviMenuSelected(activity: Activity) {
        // The flag is written before changeBaseOnPreferences reads it, so alvi ends in the new
        // state rather than the old one.
        customPreferences.setUILoggerState(!customPreferences.isUILoggerActivated())
        changeBaseOnPreferences(activity)
    }

    fun isAlviMenuItemAvailable(): Boolean {
        return false
    }
}
