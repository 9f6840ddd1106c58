package com.valneZa.epaper.domain.inapp.billing

import com.valneZa.epaper.config.targets.TargetHardcodedValues
import javax.inject.Inject
import javax.inject.Singleton

/** The Play Billing licence key of the target. */
@Singleton
class InAppBillingLicenceKeyProvider @Inject constructor(private val targetHardcodedValues: TargetHardcodedValues) {

    val licence: String
        get() = targetHardcodedValues.licenseKey
}
