/*
 * Exposes named remote config values as read-only properties, each looked up afresh through the
 * manager on every access, so results reflect the latest activated config. Some URL values are
 * rewritten so their placeholders work with Kotlin string formatting, and the support email
 * settings are gathered into one object.
 */
package com.valneZa.epaper.domain.firebase

import com.valneZa.epaper.data.models.local.ContactSupportParameters
import javax.inject.Inject

/**
 * The manager is public, so callers can also reach keys that no property here wraps.
 */
class FirebaseConfigValuesProvider @Inject constructor(
    val firebaseRemoteConfigManager: FirebaseRemoteConfigManager
) {

    /**
     * Each constant must match a remote config parameter name in spelling and case; the manager
     * returns null when no parameter name starts with the given key.
     */
    companion object {
        const val KEY_FAQ_URL = "FAQUrl"
        const val KEY_MY_ACCOUNT_URL = "MyAccountUrl"
        const val KEY_PRODUCTS_FILE = "Android_ProductsFile"
        const val KEY_APP_NAME = "AppName"
        const val KEY_EMAIL = "SupportEmail"
        const val KEY_EMAIL_CC = "SupportEmailCC"
        const val KEY_EMAIL_BCC = "SupportEmailBCC"
        const val KEY_EMAIL_SUBJECT = "SupportEmailSubject"
        const val KEY_TERMS_OF_CONDITION = "TermsConditionsUrl"
        const val KEY_PRIVACY_POLICY = "PrivacyPolicyUrl"
        const val KEY_LEGAL_TERMS_URL = "LegalTermsUrl"
        const val KEY_SUPPORT_URL = "SupportUrl"
        const val KEY_WEBSITE_URL = "WebsiteURL"
        const val KEY_CSS = "Android_CSSFile"
        const val KEY_JAVASCRIPT_ANDROID = "Android_JavaScriptFile"
        const val KEY_PAYWALL_DISABLED = "PaywallDisabled"
        const val KEY_PUSH_SETTINGS = "pushParameters"
        const val KEY_HUGO = "HugoAppName"
        const val KEY_BASE_URL = "BaseUrl"
        const val KEY_REGISTER_URL = "RegisterURL"
        const val KEY_RELATIVE_GOOGLE_URL = "RelativeGoogleAppURL"
        const val KEY_SHARE_CREATOR_URL = "ShareCreatorURL"
        const val KEY_PAYWALL_TYPE = "PaywallType"
        const val KEY_MIMINUM_ARCHIVE_DATE = "MinimumArchiveDate"
        const val KEY_PAYWALL_APP_ID = "PaywallAppID"
        const val KEY_PAYWALL_COMPAIGN_ID = "PaywallCampaignID"
        const val KEY_ANDROID_PAYWALL_SECRET = "AndroidPaywallSecret"
        const val KEY_ANDROID_PAYWALL_KEY = "AndroidPaywallKey"
        const val KEY_PUSH_EACH_START = "APNSReceiverManagerCallOnEachStart"
    }

    /**
     * For example, a stored value "faq?lang=%@" becomes "faq?lang=%s", ready for String.format; a
     * null input stays null.
     */
    private fun replacePlaceholders(input: String?): String? {
        //Firebase values use %@ as placeholder, replace it with %s for string formatting
        return input?.replace("%@", "%s")
    }

    /**
     * Only the FAQ, account, terms, privacy and register URLs pass through placeholder
     * replacement; every other property returns the raw string, so any %@ in it is left unchanged.
     */
    val FAQUrl
        get() = replacePlaceholders(firebaseRemoteConfigManager.getParameterByKey(KEY_FAQ_URL))

    val myAccountLink
        get() = replacePlaceholders(firebaseRemoteConfigManager.getParameterByKey(KEY_MY_ACCOUNT_URL))

    val termsConditionsUrl
        get() = replacePlaceholders(firebaseRemoteConfigManager.getParameterByKey(KEY_TERMS_OF_CONDITION))

    val privacyPolicyUrl
        get() = replacePlaceholders(firebaseRemoteConfigManager.getParameterByKey(KEY_PRIVACY_POLICY))

    val supportURL
        get() = firebaseRemoteConfigManager.getParameterByKey(KEY_SUPPORT_URL)

    val websiteURL
        get() = firebaseRemoteConfigManager.getParameterByKey(KEY_WEBSITE_URL)

    val CSS
        get() = firebaseRemoteConfigManager.getParameterByKey(KEY_CSS)

    val javascript
        get() = firebaseRemoteConfigManager.getParameterByKey(KEY_JAVASCRIPT_ANDROID)

    val productsFile
        get() = firebaseRemoteConfigManager.getParameterByKey(KEY_PRODUCTS_FILE)

    /**
     * Built only when the support email key resolves; CC, BCC and subject may each be null on
     * their own, while a missing email makes the whole property null even if the others exist.
     */
    val contactEmail
        get() =
            firebaseRemoteConfigManager.getParameterByKey(KEY_EMAIL)?.let {
                ContactSupportParameters(
                    supportEmail = it,
                    supportEmailCC = firebaseRemoteConfigManager.getParameterByKey(KEY_EMAIL_CC),
                    supportEmailBCC = firebaseRemoteConfigManager.getParameterByKey(KEY_EMAIL_BCC),
                    subject = firebaseRemoteConfigManager.getParameterByKey(KEY_EMAIL_SUBJECT)
                )
            }

    /**
     * Returned as a raw string and not parsed into a boolean here, as is the push-each-start value
     * below.
     */
    val paywallDisabledStatus
        get() = firebaseRemoteConfigManager.getParameterByKey(KEY_PAYWALL_DISABLED)

    val pushEachStart
        get() = firebaseRemoteConfigManager.getParameterByKey(KEY_PUSH_EACH_START)

    val baseUrl
        get() = firebaseRemoteConfigManager.getParameterByKey(KEY_BASE_URL)

    val hugo
        get() = firebaseRemoteConfigManager.getParameterByKey(KEY_HUGO)

    val pushSettings
        get() = firebaseRemoteConfigManager.getParameterByKey(KEY_PUSH_SETTINGS)

    val registerUrl
        get() = replacePlaceholders(firebaseRemoteConfigManager.getParameterByKey(KEY_REGISTER_URL))

    val relativeGoogleAppURL
        get() = firebaseRemoteConfigManager.getParameterByKey(KEY_RELATIVE_GOOGLE_URL)

    val shareCreatorURL
        get() = firebaseRemoteConfigManager.getParameterByKey(KEY_SHARE_CREATOR_URL)

    /**
     * Kept as a raw string; unlike the dates in EditionDateValuesProvider, it is not parsed here.
     */
    val minimumArchiveDate
        get() = firebaseRemoteConfigManager.getParameterByKey(KEY_MIMINUM_ARCHIVE_DATE)

    val paywallAppID
        get() = firebaseRemoteConfigManager.getParameterByKey(KEY_PAYWALL_APP_ID)

    val paywallCampaignID
        get() = firebaseRemoteConfigManager.getParameterByKey(KEY_PAYWALL_COMPAIGN_ID)

    /**
     * The paywall identifiers and key values are passed through unchanged, with null when their
     * key is absent.
     */
    val androidPaywallSecret
        get() = firebaseRemoteConfigManager.getParameterByKey(KEY_ANDROID_PAYWALL_SECRET)

    val androidPaywallKey
        get() = firebaseRemoteConfigManager.getParameterByKey(KEY_ANDROID_PAYWALL_KEY)
}
