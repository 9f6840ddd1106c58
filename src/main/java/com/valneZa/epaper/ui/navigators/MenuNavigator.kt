/*
 * Maps menu actions to screens for one activity. Most actions open SimpleWebViewActivity through
 * the inherited helper with a URL from TargetConstants. Others start a local activity, and one
 * hands a store URL to IntentUtils. Only the archive screen is started for a result. The register
 * URL is built from the paywall manager's trackingId at the moment of the call.
 */
package com.valneZa.epaper.ui.navigators

import android.app.Activity
import android.content.Intent
import com.valneZa.epaper.config.targets.TargetConstants
import com.valneZa.epaper.domain.account.paywall.PaywallSDKManager
import com.valneZa.epaper.domain.analytics.FirebaseStatisticsManager
import com.valneZa.epaper.misc.utils.IntentUtils
import com.valneZa.epaper.ui.activities.ArchiveActivity
import com.valneZa.epaper.ui.activities.ContactActivity
import com.valneZa.epaper.ui.activities.MainActivity
import com.valneZa.epaper.ui.activities.SettingsActivity
import javax.inject.Inject

/**
 * The same activity is passed up to BaseNavigator, so web pages and local screens start from one
 * context.
 */
class MenuNavigator @Inject constructor(
    private val activity: Activity,
    private val targetConstants: TargetConstants,
    private val firebaseStatisticsManager: FirebaseStatisticsManager,
    private var intentUtils: IntentUtils,
    private val paywallSDKManager: PaywallSDKManager
) : BaseNavigator(activity) {

    fun openActivateAccountWebPage() {
        openWebViewActivity(targetConstants.activateAccountURL)
    }

    fun openArchiveActivity() {
        val intent = Intent(activity, ArchiveActivity::class.java)
        // Started for a result with request code ARCHIVE_ACTIVITY_REQUEST, so the host activity's
        // onActivityResult receives the archive outcome under that code.
        activity.startActivityForResult(intent, MainActivity.ARCHIVE_ACTIVITY_REQUEST)
    }

    /**
     * A plain start with no request code, so no result comes back to the host.
     */
    fun openContactsActivity() {
        val intent = Intent(activity, ContactActivity::class.java)
        activity.startActivity(intent)
    }

    fun openFAQWebPage() {
        openWebViewActivity(targetConstants.FAQURL)
    }

    fun openForgotPassword() {
        openWebViewActivity(targetConstants.forgotPasswordURL)
    }

    /**
     * This goes through intentUtils with the store URL instead of the in-app web view.
     */
    fun openLinkedNewsAppGooglePlayPage() {
        intentUtils.openPlayStoreWebPage(targetConstants.newsAppGooglePlayURL)
    }

    fun openMyAccountWebPage() {
        openWebViewActivity(targetConstants.myAccountURL)
    }

    fun openPrivacyPolicyUrl() {
        openWebViewActivity(targetConstants.privacyPolicyUrl)
    }

    /**
     * The tracking id is read on every call, so each URL carries its current value.
     */
    fun openRegisterWebPage() {
        openWebViewActivity(targetConstants.getRegisterURL(paywallSDKManager.trackingId))
    }

    /**
     * Like contacts, this is started without a result.
     */
    fun openSettingsActivity() {
        val intent = Intent(activity, SettingsActivity::class.java)
        activity.startActivity(intent)
    }

    fun openTermsAndConditionsWebPage() {
        openWebViewActivity(targetConstants.termsConditionsUrl)
    }
}
