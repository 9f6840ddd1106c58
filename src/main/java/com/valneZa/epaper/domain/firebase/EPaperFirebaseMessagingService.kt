/*
 * Bridges Firebase Cloud Messaging callbacks to injected managers: onCreate fills both fields from
 * the application's component, then each received message's data map goes to the notification
 * manager and each refreshed token goes to the token manager.
 */
package com.valneZa.epaper.domain.firebase

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.valneZa.epaper.EPApplication
import com.valneZa.epaper.domain.pushes.PushTokenManager
import com.valneZa.epaper.domain.pushes.SystemNotificationManager
import javax.inject.Inject

class EPaperFirebaseMessagingService : FirebaseMessagingService() {

    @Inject
    lateinit var systemNotificationManager: SystemNotificationManager

    @Inject
    lateinit var pushTokenManager: PushTokenManager

    override fun onCreate() {
        super.onCreate()
        (application as? EPApplication)?.appComponent?.inject(this)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage?) {
        super.onMessageReceived(remoteMessage)
        // A null message or a missing data map skips the notification manager entirely.
        remoteMessage?.data?.let {
            systemNotificationManager.handlePush(it)
        }
    }

    override fun onNewToken(token: String?) {
        super.onNewToken(token)
        pushTokenManager.pushTokenRefreshed(token)
    }
}
