/*
 * Holds the purchase-context label that FirebaseStatisticsManager attaches to in-app purchase
 * events. Callers set it to the menu form or the paywall form.
 */
package com.valneZa.epaper.domain.analytics

import com.valneZa.epaper.domain.account.AuthManager
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class InAppOpenStatus @Inject constructor(val authManager: AuthManager) {

    private val PAYWALL_OVERLAY = "Paywall-"
    private val ABONNEMENT_MENU = "Menu"

    var currentContext = ABONNEMENT_MENU

    fun setContext(inAppOpenType: Int) {
        when (inAppOpenType) {
            MENU -> currentContext = ABONNEMENT_MENU
            // The paywall label appends the current user status after "Paywall-". Any other value
            // leaves the context unchanged.
            PAYWALL -> currentContext = PAYWALL_OVERLAY + authManager.userStatus
        }

    }

    companion object {
        const val MENU = 1
        const val PAYWALL = 2
    }
}
