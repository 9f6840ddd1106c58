/*
 * Per-target fallback values that TargetConstants uses when the provider supplies none.
 * Implementations provide the locale, names, URLs, support contact and paywall credentials.
 */
package com.valneZa.epaper.config.targets

import com.valneZa.epaper.data.models.local.ContactSupportParameters
import java.util.Locale

interface TargetHardcodedValues {

    val locale: Locale

    val minimumArchiveDate: String

    /**
     * Defaults to null, so supportURL stays null unless the provider or an implementation sets it.
     */
    val supportLink: String? get() = null

    val currentNewsPaperName: String

    val newsAppPlayStoreURL: String

    val shareBaseURL: String

    val webSiteURL: String

    /**
     * Defaults to the same value as webSiteURL unless overridden.
     */
    val termsOfConditionWebSiteURL: String get() = webSiteURL

    val shortAppName: String

    val contactSupportParameters: ContactSupportParameters

    // paywall
    val paywallKey: String
    val servicesId: String
    val paywallSecret: String
    val entitlement: String
    val campaignId: String
    val licenseKey: String

    companion object {
        /**
         * Locale with language "fr" and country "CH".
         */
        val FRENCH = Locale("fr", "CH")
    }
}
