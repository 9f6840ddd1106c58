/*
 * Supplies the paywall credentials: a key, a services id and a campaign id, each taken from the
 * remote config provider when it has one and otherwise from the per-target hardcoded values. The
 * secret is found by decrypting a string resource with a passphrase chosen the same way.
 */
package com.valneZa.epaper.domain.account.paywall

import android.content.Context
import com.valneZa.epaper.config.targets.TargetHardcodedValues
import com.valneZa.epaper.domain.account.security.AESCrypt
import com.valneZa.epaper.domain.firebase.FirebaseConfigValuesProvider
import com.valneZa.h24.epaper.R
import javax.inject.Inject

class PaywallCredentialsProvider @Inject constructor(
        private val context: Context,
        private val firebaseConfigProvider: FirebaseConfigValuesProvider,
        private val hardcodedValues: TargetHardcodedValues) {

    fun getSecret(): String {
        // Any Throwable raised while reading the resource or decrypting it is caught, and an empty
        // string is returned instead.
        return try {
            val encryptedSecret = context.getString(R.string.tech_details)
            AESCrypt.decrypt(encryptedSecret, resolvePaywallSecret())
        } catch (throwable: Throwable) {
            ""
        }
    }

    private fun resolvePaywallSecret(): String {
        val androidPaywallSecretFromFirebase = firebaseConfigProvider.androidPaywallSecret
        // Only null falls back to the hardcoded value; a non-null remote value is used as it
        // stands, even if it is empty. The three getters below follow the same rule.
        return androidPaywallSecretFromFirebase ?: hardcodedValues.paywallSecret
    }

    fun getKey(): String {
        val androidPaywallKeyFromFirebase = firebaseConfigProvider.androidPaywallKey
        return androidPaywallKeyFromFirebase ?: hardcodedValues.paywallKey
    }

    fun getServicesId(): String {
        val paywallAppIDFromFirebase = firebaseConfigProvider.paywallAppID
        return paywallAppIDFromFirebase ?: hardcodedValues.servicesId
    }

    fun getCampaignId(): String {
        val paywallCampaignIDFromFirebase = firebaseConfigProvider.paywallCampaignID
        return paywallCampaignIDFromFirebase ?: hardcodedValues.campaignId
    }

}
