/*
 * Keeps a locally stored subscription flag in step with the logged-in paywall user when the FuW
 * mode is on. It listens to login changes from AuthManager and to app resumes. When either event
 * applies, it asks an interactor for the user's subscription and saves the result in preferences.
 * On logout or when no user id is present it clears the flag. isUserHaveAccess only reads the
 * stored flag.
 */
package com.valneZa.epaper.domain.account.fuw

import ch.tcs.android.misc.controllers.ApplicationStateController
import com.valneZa.epaper.config.EPConstants
import com.valneZa.epaper.data.models.local.UserStatus
import com.valneZa.epaper.data.network.Result
import com.valneZa.epaper.domain.account.AuthManager
import com.valneZa.epaper.domain.account.UserStatusChangeListener
import com.valneZa.epaper.misc.controllers.ActivityStateListener
import com.valneZa.epaper.misc.coroutines.AppExecutors
import com.valneZa.epaper.misc.extensions.launchSilent
import com.valneZa.epaper.misc.helpers.L
import com.valneZa.epaper.misc.preferences.FuWPreferences
import com.valneZa.h24.epaper.data.network.interactors.FuWCheckingInteractor
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FuWAccountManager @Inject constructor(
    var fuWCheckingInteractor: FuWCheckingInteractor,
    var authManager: AuthManager,
    applicationStateController: ApplicationStateController,
    var fuWPreferences: FuWPreferences,
    private val appExecutors: AppExecutors
) {

    init {
        // Outside FuW mode no listeners are registered, so the stored flag is never refreshed or
        // cleared here.
        if (EPConstants.isFuW()) {
            registerListeners(applicationStateController)
        }
    }

    fun isFUW() = EPConstants.isFuW()

    private fun refreshSubscription() {
        launchSilent(appExecutors.uiContext) {
            val paywallUser = authManager.paywallUser
            // Without a user or with an empty user id there is nothing to check, so the flag is
            // reset to false.
            if (paywallUser == null || paywallUser.userId.isEmpty()) {
                clearSubscriptionState()
                return@launchSilent
            }

            val result = fuWCheckingInteractor.execute(paywallUser.userId)
            // A non-success result leaves the previously stored flag unchanged.
            if (result is Result.Success) {
                L.d("response ${result.data}")
                fuWPreferences.setSubscriptionState(result.data.activeSubsciption)
            }
        }
    }

    private fun registerListeners(applicationStateController: ApplicationStateController) {

        authManager.addLoginStateChangeListener(object : UserStatusChangeListener {
            // Captured at registration, so only a transition from logged out to logged in triggers
            // a refresh. Repeated logged-in notifications do not.
            var prevUserStateLoggedIn = authManager.isUserLoggedIn()

            override fun onUserStateChanged(newStatus: UserStatus) {
                if (!prevUserStateLoggedIn && newStatus.isUserLoggedIn) {
                    refreshSubscription()
                }
                prevUserStateLoggedIn = newStatus.isUserLoggedIn

                // Any logged-out notification clears the flag, even if the user was already logged
                // out.
                if (!newStatus.isUserLoggedIn) {
                    clearSubscriptionState()
                }
            }
        })

        applicationStateController.addActivityStateListener(object : ActivityStateListener {

            override fun onApplicationResume() {
                // Resuming the app re-checks the subscription only for a logged-in user.
                if (authManager.isUserLoggedIn()) {
                    refreshSubscription()
                }
            }
        })
    }

    private fun clearSubscriptionState() {
        fuWPreferences.setSubscriptionState(false)
    }

    fun isUserHaveAccess(): Boolean {
        // Outside FuW mode this always returns false, whatever the stored flag holds.
        if (!EPConstants.isFuW()) {
            return false
        }
        return fuWPreferences.isSubscriptionActive()
    }
}
