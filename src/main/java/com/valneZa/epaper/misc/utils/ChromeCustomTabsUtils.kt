/*
 * Opens a URL in a Chrome Custom Tab when the Chrome package provides a Custom Tabs service;
 * otherwise it hands the parsed Uri to the caller's fallback. openCustomTab repeats the support
 * check on every call by querying the package manager. It then builds the tab intent, sets a white
 * toolbar color and ties the intent to the Chrome package before launching it from the injected
 * activity.
 */
package com.valneZa.epaper.misc.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import ch.tcs.android.di.scope.ActivityScope
import com.valneZa.epaper.misc.extensions.android.getColorCompat
import com.valneZa.h24.epaper.R
import javax.inject.Inject

@ActivityScope
class ChromeCustomTabsUtils @Inject constructor(
        private val activity: Activity) {

    companion object {

        private val SERVICE_ACTION = "android.support.customtabs.action.CustomTabsService"
        private val CUSTOM_TAB_PACKAGE_NAME = "com.android.chrome"

    }

    /**
     * Looks up services that handle the Custom Tabs action, limited to the Chrome package. A null
     * or empty result means Chrome does not provide the service, so openCustomTab uses the
     * fallback.
     */
    private fun isCustomTabsSupported(): Boolean {
        val serviceIntent = Intent(SERVICE_ACTION)
        serviceIntent.setPackage(CUSTOM_TAB_PACKAGE_NAME)
        val resolveInfos = activity.packageManager.queryIntentServices(serviceIntent, 0)
        return resolveInfos != null && resolveInfos.isNotEmpty()
    }

    fun openCustomTab(url: String, fallback: CustomTabFallback) {
        val uri = Uri.parse(url)
        if (!isCustomTabsSupported()) {
            fallback.openUri(activity, uri)
        } else {
            val intentBuilder = CustomTabsIntent.Builder()
            val customTabsIntent = intentBuilder.build()
            customTabsIntent.intent.putExtra(CustomTabsIntent.EXTRA_TOOLBAR_COLOR,
                    activity.getColorCompat(R.color.white))
            // Ties the launch to the same package the support check queried, so the tab opens in
            // Chrome rather than in another browser.
            customTabsIntent.intent.setPackage(CUSTOM_TAB_PACKAGE_NAME)
            customTabsIntent.launchUrl(activity, uri)
        }
    }
}
