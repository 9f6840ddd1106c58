/*
 * Builds and starts navigation intents for one activity. It covers a login-bar flag intent, the
 * app's notification settings (chosen by API level) and Play Store links.
 */
package com.valneZa.epaper.misc.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build

import ch.tcs.android.di.scope.ActivityScope

import com.valneZa.epaper.misc.extensions.android.startActivitySafe

import javax.inject.Inject

@ActivityScope
class IntentUtils @Inject constructor(private val context: Activity) {

    /**
     * Carries only the extra and no action or component; the caller decides where it goes.
     */
    fun getShouldShowLoginBarIntent(): Intent = Intent().apply {
        putExtra("SHOULD_SHOW_LOGIN_BAR", true)
    }

    fun openAppPushSettingsScreen() {
        val intent = Intent()

        // Above N_MR1 the platform extra key is used. Lollipop through N_MR1 use the older
        // app_package and app_uid extras. Earlier versions open the app details page through a
        // package: URI.
        when {
            Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1 -> {
                intent.action = "android.settings.APP_NOTIFICATION_SETTINGS";
                intent.putExtra("android.provider.extra.APP_PACKAGE", context.packageName);
            }
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP -> {
                intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                intent.putExtra("app_package", context.packageName)
                intent.putExtra("app_uid", context.applicationInfo.uid);
            }
            else -> {
                intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS";
                intent.addCategory(Intent.CATEGORY_DEFAULT)
                intent.data = Uri.parse("package:" + context.packageName);
            }
        }
        context.startActivitySafe(intent)
    }

    fun openPlayStoreWebPage(url: String) {
        val uri = Uri.parse(url)
        try {
            // Example: "...details?id=com.x" yields "com.x". Without an id, nothing happens. An
            // installed package is launched directly; otherwise the URL is viewed. Any throwable
            // is swallowed.
            val id = uri.getQueryParameter("id")

            id?.let {
                val intent = context.packageManager.getLaunchIntentForPackage(id)
                             ?: Intent(Intent.ACTION_VIEW, uri)
                context.startActivity(intent)

            }
        } catch (e: Throwable) {}
    }
}
