/*
 * Turns login-state changes into analytics events. At construction it registers a listener with
 * the auth manager. The listener compares each new user status with the last one it saw and sends
 * login or logout events to both FirebaseStatisticsManager and BrivetroAnalyticsHelper.
 */
package com.valneZa.epaper.domain.analytics

import com.valneZa.epaper.data.models.local.UserStatus
import com.valneZa.epaper.domain.account.AuthManager
import com.valneZa.epaper.domain.account.UserStatusChangeListener
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class BaseStatisticsManager @Inject constructor(firebaseStatisticsManager: FirebaseStatisticsManager,
                                                brivetroAnalyticsHelper: BrivetroAnalyticsHelper,
                                                val authManager: AuthManager) {

    init {
        authManager.addLoginStateChangeListener(object : UserStatusChangeListener {
            // Seeded with the status at registration, so the first callback is compared with the
            // state at construction. A new status with the same logged-in state sends nothing.
            var oldUserStatus: UserStatus = authManager.currentUserStatus

            override fun onUserStateChanged(newStatus: UserStatus) {
                if (oldUserStatus.isUserLoggedIn && !newStatus.isUserLoggedIn) {
                    firebaseStatisticsManager.logout()
                    brivetroAnalyticsHelper.onLogout()
                } else if (!oldUserStatus.isUserLoggedIn && newStatus.isUserLoggedIn) {
                    firebaseStatisticsManager.loginEvent()
                    brivetroAnalyticsHelper.onUserLogin()
                }
                oldUserStatus = newStatus
            }
        })
    }

    fun onActivityCreate() {
    }

}
