/*
 * Re-reports the monthly subscription to the purchase-tracking interactor when the app resumes. It
 * also does so when the logged-in flag differs from the status captured at construction. While
 * availability is unknown, the check reposts itself every 3 seconds on one Handler. It tracks only
 * when a non-empty product id and an expiration date both exist.
 */
package com.valneZa.epaper.domain.inapp

import android.os.Handler
import ch.tcs.android.misc.controllers.ApplicationStateController
import com.valneZa.epaper.data.network.interactors.TrackPurchaseInteractor
import com.valneZa.epaper.domain.account.AuthManager
import com.valneZa.epaper.domain.account.UserStatusChangeListener
import com.valneZa.epaper.domain.inapp.billing.MonthlyPassChecker
import com.valneZa.epaper.misc.controllers.ActivityStateListener
import com.valneZa.epaper.data.models.local.UserStatus
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class InAppProductsTrackingManager @Inject constructor(private val monthlyPassChecker: MonthlyPassChecker,
                                                       private val trackPurchaseInteractor: TrackPurchaseInteractor,
                                                       applicationStateController: ApplicationStateController,
                                                       private val inAppManager: InAppManager,
                                                       authManager: AuthManager) {

    private val handler = Handler()

    init {
        applicationStateController.addActivityStateListener(object : ActivityStateListener {
            override fun onApplicationResume() {
                trackMonthlySubscription()
            }

        })

        // Read once here and never updated, so each later status is compared against this initial
        // value, not against the previous change.
        val userStatus = authManager.currentUserStatus
        authManager.addLoginStateChangeListener(object : UserStatusChangeListener {
            override fun onUserStateChanged(newStatus: UserStatus) {
                if (userStatus.isUserLoggedIn != newStatus.isUserLoggedIn)
                    trackMonthlySubscription()
            }
        })
    }


    private fun trackMonthlySubscription() {
        // Clears every pending retry first, so repeated resumes or login changes leave at most one
        // scheduled retry.
        handler.removeCallbacksAndMessages(null)
        val available = inAppManager.isMonthlySubscriptionAvailable
        if (available == null) {
            // Availability not known yet, retry later
            handler.postDelayed({ trackMonthlySubscription() }, 3000)
        } else if (available) {
            val productId = monthlyPassChecker.getProductId()
            val expirationDate = monthlyPassChecker.getExpirationDate()
            // The expiration date's milliseconds, not a purchase timestamp, are what the
            // interactor receives as the time.
            val purchaseTime = expirationDate?.time
            if (productId != null && productId.isNotEmpty() && purchaseTime != null) {
                trackPurchaseInteractor.execute(productId, purchaseTime)

            }

        }
    }

}
