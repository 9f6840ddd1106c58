/*
 * Keeps app-level flags and settings in the SharedPreferences injected under the
 * CustomAppPreference qualifier. Each stored value has a setter and a getter, and the getter
 * supplies that value's own default for a key never written. Being a Singleton, it gives all
 * injected callers one shared instance within its injector.
 */
package com.valneZa.epaper.misc.preferences

import android.content.SharedPreferences
import com.valneZa.epaper.di.qualifiers.CustomAppPreference
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CustomPreferences @Inject constructor(@CustomAppPreference preference: SharedPreferences) :
    BasePreference(preference) {

    /**
     * The string values, not the constant names, are the keys on disk, so changing any value
     * leaves earlier saved data unreachable.
     */
    companion object {
        private const val KEY_UPDATE_TIME = "KEY_UPDATE_TIME"
        private const val KEY_IS_ON_BORADING = "IS_ON_BOARDING_DISPLAIED"
        private const val KEY_MAX_CACHED_EDITIONS_COUNT = "KEY_MAX_CACHED_EDITIONS_COUNT"
        private const val KEY_SELECTED_REGION = "SELECTED_REGION"
        private const val KEY_FIRST_APP_START = "KEY_FIRST_APP_START"
        private const val KEY_FONT_SIZE = "KEY_FONT_SIZE"
        private const val KEY_PDF_URL = "KEY_PDF_URL"
        private const val KEY_UI_LOGGER_ENABLED = "KEY_UI_LOGGER"
    }

    /**
     * Stores the argument, whatever it is named, as the onboarding flag that isOnBoardingComplete
     * reads, which is false until written.
     */
    fun setOnBoardingComplete(isUILoggerEnabled: Boolean) {
        saveBoolean(KEY_IS_ON_BORADING, isUILoggerEnabled)
    }

    fun isOnBoardingComplete() = getBoolean(KEY_IS_ON_BORADING)

    fun setMaxCacheEditionsCount(count: Int) {
        saveInt(KEY_MAX_CACHED_EDITIONS_COUNT, count)
    }

    /**
     * Falls back to 5 when no limit has been saved.
     */
    fun getMaxCacheEditionsCount() = getInt(KEY_MAX_CACHED_EDITIONS_COUNT, 5)

    fun setSelectedRegion(regionId: String) {
        saveString(KEY_SELECTED_REGION, regionId)
    }

    /**
     * Returns an empty string when no region has been saved.
     */
    fun getSelectedRegion() = getString(KEY_SELECTED_REGION)

    /**
     * Defaults to true, so it reports a first start until setFirstAppStarted writes false, and
     * nothing here sets it back.
     */
    fun isFirstAppStart() = getBoolean(KEY_FIRST_APP_START, true)

    fun setFirstAppStarted() {
        saveBoolean(KEY_FIRST_APP_START, false)
    }

    fun saveFontSize(currentValue: Int) {
        saveInt(KEY_FONT_SIZE, currentValue)
    }

    /**
     * Falls back to 1 when no size has been saved.
     */
    fun getFontSize() = getInt(KEY_FONT_SIZE, 1)

    fun setUILoggerState(isUILoggerEnabled: Boolean) {
        saveBoolean(KEY_UI_LOGGER_ENABLED, isUILoggerEnabled)
    }

    fun isUILoggerActivated(): Boolean = getBoolean(KEY_UI_LOGGER_ENABLED)
}
