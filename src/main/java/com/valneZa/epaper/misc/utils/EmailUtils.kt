/*
 * Builds and launches email intents for one activity: a support message and plain mailto links.
 * sendSupportEmail reads recipients and subject from targetConstants.contactEmailAddress and gets
 * its body from prepareBodyText. That body is a questions prompt, a separator and a filled-in
 * device report from fillDeviceInformation, converted from HTML before sending. The injected
 * Activity supplies localized strings and starts the resulting intents.
 */
package com.valneZa.epaper.misc.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build

import ch.tcs.android.di.scope.ActivityScope

import com.valneZa.epaper.config.targets.TargetConstants
import com.valneZa.epaper.domain.account.AuthManager
import com.valneZa.epaper.misc.device.DeviceInformationHelper
import com.valneZa.epaper.misc.extensions.android.startActivitySafe
import com.valneZa.epaper.misc.extensions.domain.getPaywallUserId
import com.valneZa.h24.epaper.R
import com.pixplicity.htmlcompat.HtmlCompat

import javax.inject.Inject

@ActivityScope
class EmailUtils @Inject constructor(private val context: Activity,
                                     private val deviceInfoUtils: DeviceInformationHelper,
                                     private val authManager: AuthManager,
                                     private val targetConstants: TargetConstants) {

    companion object {
        const val MAIL_TO = "mailto"
    }

    /**
     * Takes a localized template and swaps each placeholder token for a live value. String.replace
     * changes every occurrence, and a token missing from the template is a no-op. Several tokens
     * are replaced with an empty string so they vanish from the text, for example "<pushToken>"
     * becomes "".
     */
    private fun fillDeviceInformation() : String {
        val informationText   = context.getString(R.string.EmailTechnicalInfo_Android)
        // Read at call time, so the report shows the subscription status at the moment the email
        // is composed.
        val isSubscriberValue = if(authManager.currentUserStatus.isUserSubscribed) {
            context.getString(R.string.Yes)
        } else {
            context.getString(R.string.No)
        }

        return informationText
                .replace("<appVersion>", deviceInfoUtils.getAppVersionString())
                .replace("<language>", targetConstants.currentLocale.language)
                .replace("<deviceModel>", deviceInfoUtils.getDeviceModelInfo())
                .replace("<osName>", "Android")
                .replace("<osVersion>", Build.VERSION.RELEASE)
                .replace("<uuid>", deviceInfoUtils.id())
                .replace("<subscriber>", isSubscriberValue)
                .replace("<pushToken>", "")
                .replace("<paywallSession>", authManager.sessionId)
                .replace("<paywallTracking>", "")
                .replace("<paywallUser>" , authManager.getPaywallUserId() ?: "")
                .replace("<app-name>", context.getString(R.string.app_name))
                .replace("<localParameters>", "")
    }

    /**
     * The whole result is parsed as HTML in sendSupportEmail. The break tags and underscores only
     * take effect through that conversion.
     */
    private fun prepareBodyText() : String =
            context.getString(R.string.EmailQuestions) + "<\\br><\\br><\\br><\\br>____________________________" + fillDeviceInformation()

    fun handleMailToLink(url: String) {
        // The prefix check is case-sensitive. Any other URL is ignored silently.
        if (url.startsWith(MAIL_TO)) {
            val intent = Intent(Intent.ACTION_SENDTO, Uri.parse(url))
            context.startActivitySafe(intent)
        }
    }

    fun sendSupportEmail() {
        val contactEmailMails = targetConstants.contactEmailAddress

        val emailIntent = Intent(Intent.ACTION_SENDTO)
        // A SENDTO action with a bare "mailto:" URI limits the handlers to email apps; recipients
        // come from extras instead of the URI.
        emailIntent.data = Uri.parse("mailto:")
        emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, arrayOf(contactEmailMails?.supportEmail))

        // Falls back to the Feedback string when there is no contact config or it has no subject.
        emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, contactEmailMails?.subject ?: context.getString(R.string.Feedback))

        // CC and BCC extras are added only when configured, so an unset field leaves no empty
        // entry.
        if (contactEmailMails?.supportEmailCC != null) {
            emailIntent.putExtra(android.content.Intent.EXTRA_CC, arrayOf(contactEmailMails?.supportEmailCC))
        }

        if (contactEmailMails?.supportEmailBCC != null) {
            emailIntent.putExtra(android.content.Intent.EXTRA_BCC, arrayOf(contactEmailMails?.supportEmailBCC))
        }
        emailIntent.putExtra(Intent.EXTRA_TEXT, HtmlCompat.fromHtml(context, prepareBodyText(), HtmlCompat.FROM_HTML_MODE_LEGACY))

        // Any throwable from starting the chooser is swallowed, so a device without an email app
        // fails quietly.
        try {
            context.startActivity(Intent.createChooser(emailIntent, context.getString(R.string.E_Mail)))
        } catch (e: Throwable) {
            // do nothing
        }
    }
}
