/*
 * Assembles the target's storefront, account, share and support links. Provider values are
 * preferred, with fallbacks to companion templates or TargetHardcodedValues. Most URLs fill %s
 * placeholders via String.format with webSiteURL, which is itself resolved the same way. Every
 * getter recomputes on each read, so nothing is cached.
 */
package com.valneZa.epaper.config.targets

import com.valneZa.epaper.data.models.local.ContactSupportParameters
import com.valneZa.epaper.domain.firebase.FirebaseConfigValuesProvider
import com.valneZa.h24.epaper.R
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TargetConstants @Inject constructor(
    private val firebaseConfigValues: FirebaseConfigValuesProvider,
    private val hardcodedValues: TargetHardcodedValues
) {

    /**
     * URL templates with positional %s placeholders; argument order in the getters must match
     * placeholder order.
     */
    companion object {
        val ABO_PATH_PART = "abo"
        val ABO_IGR_PATH_PART = "abo-igr"
        val LOGIN_PATH_PART = "login"
        val LOGIN_IGR_PATH_PART = "login-igr"

        val PRIVACY_POLICY_URL =
            "https://$ABO_PATH_PART.%s/storefront/privacy-policy/register"
        val TERMS_URL =
            "https://$ABO_PATH_PART.%s/storefront/terms-conditions/register"
        val FAQ_URL = "https://$ABO_PATH_PART.%s/storefront/faq"
        val FORGOT_PASSWORD_URL =
            "https://%s.%s/storefront/login/pw/request"
        val ACTIVATE_ACCOUNT_URL =
            "https://%s.%s/storefront/activate?iframe=false"

        /**
         * Needs three arguments: the login path part, then the site, then the tracking id.
         */
        val REGISTER_NO_ACTIVATE =
            "https://%s.%s/register/email?origin=app&creid=%s"
        val MY_ACCOUNT =
            "https://shop.%s/my-account"
        val SHARE_BASE_URL =
            "https://epaper.newspaper.example/index.cfm/epaper/1.0/share/getSignedLink/s"
    }

    /**
     * With isIGR and isStaging both false, the selectors below always return "abo" and "login".
     */
    val isIGR: Boolean get() = false

    val isStaging: Boolean get() = false

    private fun selectAboPathPart() = if (isIGR || isStaging) ABO_IGR_PATH_PART else ABO_PATH_PART

    private fun selectLoginPathPart() = if (isIGR || isStaging) LOGIN_IGR_PATH_PART else LOGIN_PATH_PART

    /**
     * Uses the fixed template only, so no provider override applies here.
     */
    val forgotPasswordURL
         get() = String.format(FORGOT_PASSWORD_URL, selectAboPathPart(), webSiteURL)

    val activateAccountURL
        get() = String.format(ACTIVATE_ACCOUNT_URL, selectAboPathPart(), webSiteURL)

    /**
     * An override template needs at most one %s; any extra placeholder would make String.format
     * throw for a missing argument.
     */
    val FAQURL: String
        get() = String.format(firebaseConfigValues.FAQUrl ?: FAQ_URL, webSiteURL)

    val privacyPolicyUrl
        get() = String.format(firebaseConfigValues.privacyPolicyUrl ?: PRIVACY_POLICY_URL, webSiteURL)

    val termsConditionsUrl
        get() = String.format(firebaseConfigValues.termsConditionsUrl ?: TERMS_URL, webSiteURL)

    /**
     * Both a provider template and the fallback receive the path part, site and trackingId in that
     * order.
     */
    fun getRegisterURL(trackingId: String) = String.format(
        firebaseConfigValues.registerUrl ?: REGISTER_NO_ACTIVATE,
        selectLoginPathPart(), webSiteURL, trackingId
    )

    val myAccountURL: String
        get() = String.format(firebaseConfigValues.myAccountLink ?: MY_ACCOUNT, webSiteURL)

    /**
     * Returned as-is, with no formatting applied.
     */
    val shareBaseUrl: String
        get() = firebaseConfigValues.shareCreatorURL ?: hardcodedValues.shareBaseURL

    val newsAppGooglePlayURL: String
        get() = firebaseConfigValues.relativeGoogleAppURL ?: hardcodedValues.newsAppPlayStoreURL

    /**
     * Feeds every formatted URL getter above, so a provider override here changes all of them.
     */
    val webSiteURL: String
        get() = firebaseConfigValues.websiteURL ?: hardcodedValues.webSiteURL

    val currentLocale: Locale
        get() = hardcodedValues.locale

    val currentNewsPaperName: String
        get() = firebaseConfigValues.hugo ?: hardcodedValues.currentNewsPaperName

    val supportURL: String?
        get() = firebaseConfigValues.supportURL ?: hardcodedValues.supportLink

    /**
     * Depends only on whether pushSettings is non-null, not on its contents.
     */
    val isAppCanReceivePushes get() = firebaseConfigValues.pushSettings != null

    val baseColorDarkness: Int
        get() = R.color.base_color_darkness

    val minimumArchiveDate: String
        get() = firebaseConfigValues.minimumArchiveDate ?: hardcodedValues.minimumArchiveDate

    val contactEmailAddress: ContactSupportParameters
        get() = firebaseConfigValues.contactEmail ?: hardcodedValues.contactSupportParameters
}
