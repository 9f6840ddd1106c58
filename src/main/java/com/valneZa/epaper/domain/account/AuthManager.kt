/*
 * Merges paywall login and in-app purchase state into one cached UserStatus and tells registered
 * listeners when it changes. Paywall session-id changes and subscription or edition-purchase
 * callbacks all lead to notifyListeners. That call rebuilds the snapshot before it fans out.
 * Access checks read the cached snapshot, so they reflect the state from the last rebuild, which
 * happens at construction or on one of those callbacks.
 */
package com.valneZa.epaper.domain.account

import com.valneZa.epaper.data.models.local.PaywallUser
import com.valneZa.epaper.data.models.local.UserStatus
import com.valneZa.epaper.domain.account.error.WrongLoginDataError
import com.valneZa.epaper.domain.account.paywall.PaywallSDKManager
import com.valneZa.epaper.domain.inapp.billing.EditionPassChecker
import com.valneZa.epaper.domain.subscriptions.SubscriptionsManager
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AuthManager @Inject constructor(
    private val paywallSDKManager: PaywallSDKManager,
    subscriptionsManager: SubscriptionsManager,
    private val editionPassChecker: EditionPassChecker
) {

    /**
     * Cached snapshot that only buildUserStatus writes, first in init and then on each
     * notifyListeners call.
     */
    var currentUserStatus: UserStatus

    private val listeners = mutableSetOf<UserStatusChangeListener>()

    /**
     * Set to true only by the subscription-present callback, and read both when the snapshot is
     * rebuilt and by userStatus.
     */
    private var isMonthlySubscriptionAvailable = false

    init {
        currentUserStatus = buildUserStatus()

        paywallSDKManager.sessionIdChangeListener = {
            notifyListeners()
        }

        subscriptionsManager.addPurchaseStatusListener(object : SubscriptionsManager.SubscriptionStatusChanged {
            override fun onUserSubscriptionPresent() {
                isMonthlySubscriptionAvailable = true
                notifyListeners()
            }

            override fun onUserReceivedAccessToEdition(edition: String?) {
                notifyListeners()
            }
        })
    }

    companion object {
        const val LOGIN = "login"
        const val ANONYMOUS_FREE = "anonymous-free"
        const val IN_APP_SUBSCRIPTION = "in-app-subscription"
    }

    val paywallUser: PaywallUser?
        get() = paywallSDKManager.paywallUser


    val sessionId: String
        get() = paywallSDKManager.sessionId

    val userStatus: String
        get() {
            // The subscription takes precedence over login. A logged-in user with a subscription
            // yields "in-app-subscription", and a logged-out user without one yields
            // "anonymous-free".
            var result: String =
                if (isUserLoggedIn()) LOGIN else ANONYMOUS_FREE

            result = if (isMonthlySubscriptionAvailable) IN_APP_SUBSCRIPTION else result
            return result
        }

    private fun buildUserStatus(): UserStatus {
        return UserStatus(
            isUserLoggedIn = paywallSDKManager.isUserLoggedIn,
            isUserSubscribed = isMonthlySubscriptionAvailable,
            productList = editionPassChecker.boughtProducts
        )
    }

    fun isPaywallDisabled(): Boolean {
        return paywallSDKManager.isPaywallDisabled
    }


    fun isUserHaveAccessToEdition(productId: String?): Boolean {
        // A null productId always means no access, and otherwise the id must be among the bought
        // products.
        return productId != null && editionPassChecker.boughtProducts.contains(productId)
    }

    fun isUserHaveAnyAccess(): Boolean {
        // Any one of the three conditions grants access. The first two come from the cached
        // snapshot, while the paywall flag is read live from the SDK.
        return currentUserStatus.isUserLoggedIn ||
                currentUserStatus.isUserSubscribed ||
                isPaywallDisabled()
    }

    fun isUserLoggedIn(): Boolean {
        return currentUserStatus.isUserLoggedIn
    }

    fun loginUser(userName: String, userPassword: String, callback: (Throwable?) -> Unit) {
        // Empty credentials fail at once with the same error as a rejected login, and the SDK is
        // never called.
        if (userName.isEmpty() || userPassword.isEmpty()) {
            callback.invoke(WrongLoginDataError())
            return
        }
        // The SDK reports failure as a null user, which is mapped to WrongLoginDataError. On
        // success the callback receives null.
        paywallSDKManager.loginUser(userName, userPassword) { paywallUser: PaywallUser? ->
            if (paywallUser == null) {
                callback.invoke(WrongLoginDataError())
            } else {
                callback.invoke(null)
            }
        }
    }

    fun logout() {
        paywallSDKManager.logout()
    }

    private fun refreshUserStatus() {
        currentUserStatus = buildUserStatus()
    }

    private fun notifyListeners() {
        // The snapshot is rebuilt first, so every listener receives the updated status.
        refreshUserStatus()
        // Iterating over a copy lets a listener add or remove listeners during the callback
        // without disturbing the loop.
        listeners.toList().forEach { listener ->
            listener.onUserStateChanged(currentUserStatus)
        }
    }

    fun addLoginStateChangeListener(listener: UserStatusChangeListener) {
        listeners.add(listener)
    }

    fun removeLoginStateListeners(listener: UserStatusChangeListener) {
        listeners.remove(listener)
    }

}
