/*
 * Preference file names plus build-target checks. Each check is a fixed comparison, so only isZU()
 * returns true here. The composite checks simply OR those results together.
 */
package com.valneZa.epaper.config

object EPConstants {
    val CUSTOM_PREFERENCES_NAME = "CustomAppPreference"
    val PAYWALL_PREFERENCES = "PaywallPreference"
    val FIREBASE_CUSTOM_ALERT_PREFERENCE = "FirebaseCustomAlertPreference"
    val PUSH_TOKEN_PREFERENCE = "PushTokenPreference"
    val FUW_PREFERENCE = "FuWPreference"

    // Each check compares a target code with the code of the current build target, "ZUM".
    fun isZU() = "ZUM" == "ZUM"
    fun isDB() = "BND" == "ZUM"
    fun isDL() = "LAB" == "ZUM"
    fun isZZ() = "ZSZ" == "ZUM"
    fun isLMD() = "LMD" == "ZUM"
    fun isSZ() = "SOZ" == "ZUM"
    fun isBIL() = "BIL" == "ZUM"
    fun isFEM() = "FEM" == "ZUM"
    fun is24H() = "VQH" == "ZUM"
    fun isTDG() = "TDG" == "ZUM"
    /**
     * True here only because isZU() is true; isDL() and isZZ() are false.
     */
    fun isZRZFamily() = isZU() || isDL() || isZZ()
    fun isFuW() = "FUW" == "ZUM"
    fun isDemo() = "DEMO" == "ZUM"

    /**
     * False here, since none of the six checks it combines matches "ZUM".
     */
    fun isIntroScreenVisible() = isSZ() || isLMD() || isBIL() || isFEM() || is24H() || isTDG()
}
