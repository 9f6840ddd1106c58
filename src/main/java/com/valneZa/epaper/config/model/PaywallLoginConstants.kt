package com.valneZa.epaper.config.model

/**
 * Hosts the paywall web pages redirect to when a flow ends.
 */
object PaywallLoginConstants {
    const val HOME = "home"
    const val LOGIN_SUCCESS = "login-success"
    const val REGISTRATION_SUCCESS = "registration-success"
    const val ACTIVATE_DIGITAL_SUBSCRIBTION = "activate-digital-subscription"
    const val INAPP_OFFERS = "inapp-offers"
    const val INAPP_OFFERS_SECOND = "inapp-offers-second"
}
