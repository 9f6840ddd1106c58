/*
 * Keeps the main activity's menu and login bar in step with login and purchase state. The
 * constructor hands the in-app manager to the subscriptions manager and registers two listeners. A
 * login change refreshes the menu and the login bar, while a purchase change refreshes only the
 * menu. onDestroy removes both listeners again, so it should be called when the activity goes
 * away.
 */
package com.valneZa.epaper.ui.processing

import ch.valneza.epaper.zurcherunterlander.R
import com.valneZa.epaper.data.models.local.UserStatus
import com.valneZa.epaper.data.models.network.AboProduct
import com.valneZa.epaper.domain.account.AuthManager
import com.valneZa.epaper.domain.account.UserStatusChangeListener
import com.valneZa.epaper.domain.inapp.InAppManager
import com.valneZa.epaper.domain.subscriptions.SubscriptionsManager
import com.valneZa.epaper.ui.activities.MainActivity
import com.valneZa.epaper.ui.view.MenuView

import javax.inject.Inject

class MainActivityAuthProcessing @Inject constructor(
    var authManager: AuthManager,
    var subscriptionsManager: SubscriptionsManager,
    var mainActivity: MainActivity,
    var inAppManager: InAppManager,
) {

    /**
     * Looked up on first use rather than at construction, so the view only has to exist by the
     * time a listener first refreshes the menu.
     */
    private val menuViewGroup: MenuView by lazy {
        mainActivity.findViewById(R.id.menuView)
    }

    private val loginStateChangeListener = object : UserStatusChangeListener {
        override fun onUserStateChanged(newStatus: UserStatus) {
            menuViewGroup.updateMenu()
            mainActivity.updateLoginBarVisibility(getUserStatus())
        }
    }

    /**
     * True when the user is logged in or the paywall is disabled, and it is the only value given
     * to updateLoginBarVisibility.
     */
    private fun getUserStatus() = authManager.isUserLoggedIn() || authManager.isPaywallDisabled()

    fun onContentAvailable() {
        // Sets the bar from the current status at once, without waiting for a login change.
        mainActivity.updateLoginBarVisibility(getUserStatus())
    }

    private val onSubscriptionStatusChangeListener = object : SubscriptionsManager.SubscriptionStatusChanged {
        override fun onSubscribeObjectsChanged(
            subscriptionAboProduct: AboProduct?,
            singleItemAboProduct: AboProduct?
        ) {
            menuViewGroup.updateMenu()
        }
    }

    // Registration runs after the listeners above are created
    init {
        subscriptionsManager.inAppManager = inAppManager
        subscriptionsManager.addPurchaseStatusListener(onSubscriptionStatusChangeListener)
        authManager.addLoginStateChangeListener(loginStateChangeListener)
    }

    fun onDestroy() {
        // Mirrors the registrations in init; without it both managers keep references to this
        // object and its activity.
        authManager.removeLoginStateListeners(loginStateChangeListener)
        subscriptionsManager.removePurchaseStatusListener(onSubscriptionStatusChangeListener)
    }


}
