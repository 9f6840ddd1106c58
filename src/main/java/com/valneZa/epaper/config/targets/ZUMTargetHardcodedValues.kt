package com.valneZa.epaper.config.targets

import com.valneZa.epaper.data.models.local.ContactSupportParameters
import java.util.Locale

/**
 * Fallbacks of the ZUM target (Zürcher Unterländer). Remote config overrides the URLs. The paywall
 * and licence values are left empty: no key is shipped.
 */
class ZUMTargetHardcodedValues : TargetHardcodedValues {

    override val locale: Locale = Locale("de", "CH")

    override val minimumArchiveDate: String = "01/01/2015"

    override val currentNewsPaperName: String = "ZUM"

    override val newsAppPlayStoreURL: String =
        "https://play.google.com/store/apps/details?id=ch.newspaper.example.news"

    override val shareBaseURL: String = TargetConstants.SHARE_BASE_URL

    /**
     * A host name: TargetConstants puts it into "https://abo.%s/..." style templates.
     */
    override val webSiteURL: String = "newspaper.example"

    override val shortAppName: String = "ZU"

    override val contactSupportParameters = ContactSupportParameters(
        supportEmail = "support@newspaper.example",
        subject = "E-Paper Zürcher Unterländer Android"
    )

    override val paywallKey: String = ""
    override val servicesId: String = ""
    override val paywallSecret: String = ""
    override val entitlement: String = ""
    override val campaignId: String = ""
    override val licenseKey: String = ""
}
