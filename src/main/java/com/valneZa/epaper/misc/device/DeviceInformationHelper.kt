/*
 * Gathers app and device details for reporting: a version string from the installed package, model
 * text and a summary block from Build fields, and a random per-install ID. The ID is made once,
 * stored in private SharedPreferences and cached in memory, so later calls return the same value.
 */
package com.valneZa.epaper.misc.device

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

import com.uiloggerlib.R
import com.valneZa.h24.epaper.BuildConfig

import java.util.UUID

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DeviceInformationHelper @Inject constructor(
    private val context: Context
) {

    private val PREF_UNIQUE_ID = "PREF_UNIQUE_ID"
    private var uniqueID: String? = null

    /**
     * Upper-cases only the first character, so "samsung" becomes "Samsung"; null or empty input
     * gives an empty string.
     */
    private fun capitalize(str: String?): String {
        if (str == null || str.isEmpty()) {
            return ""
        }
        val first = str[0]
        return if (Character.isUpperCase(first)) {
            str
        } else {
            Character.toUpperCase(first) + str.substring(1)
        }
    }

    private fun getAppVersionCode() = try {
        context.packageManager.getPackageInfo(context.packageName, 0).versionCode
    } catch (e: PackageManager.NameNotFoundException) {
        // Falls back to the compile-time version code if the package manager cannot find this
        // package.
        BuildConfig.VERSION_CODE
    }

    fun getAppVersionString() = "5.5.1.${getAppVersionCode()}"

    fun getDeviceModelInfo(): String {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        val device = Build.PRODUCT

        // Avoids naming the maker twice: with manufacturer "Acme" and model "Acme X1", the result
        // is "Acme X1" followed by the product name.
        return if (model.startsWith(manufacturer)) {
            capitalize(model) + " " + device
        } else {
            capitalize(manufacturer) + " " + model + " " + device
        }
    }

    // Get application basic hardware/software information details.
    fun getShortDeviceInfoString(): String {
        val builder = StringBuilder()
        builder.append("\n\n")
        builder.append("\n\n___________________________\n\n")
        builder.append(" Technical Information:\n\n")
        builder.append("APP VERSION: 5.5.1\n")
        builder.append("APP NAME: " + context.getString(R.string.app_name) + "\n")
        builder.append("RELEASE: " + Build.VERSION.RELEASE + "\n")
        builder.append("DEVICE: " + Build.DEVICE + "\n")
        builder.append("MODEL: " + Build.MODEL + "\n")
        builder.append("MANUFACTURER: " + Build.MANUFACTURER + " ")
        return builder.toString()
    }

    /**
     * Synchronized so that two threads cannot both find no ID and then store two different UUIDs.
     */
    @Synchronized
    fun id(): String {
        if (uniqueID == null) {
            val sharedPrefs = context.getSharedPreferences(
                PREF_UNIQUE_ID, Context.MODE_PRIVATE
            )
            uniqueID = sharedPrefs.getString(PREF_UNIQUE_ID, null)
            if (uniqueID == null) {
                uniqueID = UUID.randomUUID().toString()
                val editor = sharedPrefs.edit()
                editor.putString(PREF_UNIQUE_ID, uniqueID)
                // apply writes in the background, but the field already holds the new ID, so this
                // call can return it at once.
                editor.apply()
            }
        }
        return uniqueID ?: "unknown"
    }
}
