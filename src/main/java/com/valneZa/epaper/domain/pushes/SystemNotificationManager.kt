/*
 * Turns an incoming push payload into a system-tray notification that opens MainActivity when
 * tapped. handlePush picks the "alert" text out of the map and ignores pushes without it.
 * showPushInSystemTray makes sure the notification channel exists, builds the launch
 * PendingIntent, and posts the notification under an id taken from the current time. Because each
 * push gets its own id, pushes stack in the tray instead of replacing one another.
 */
package com.valneZa.epaper.domain.pushes

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.valneZa.epaper.ui.activities.MainActivity
import com.valneZa.h24.epaper.R
import javax.inject.Inject

class SystemNotificationManager @Inject constructor(private val context: Context) {

    /**
     * From Android O a notification must belong to a channel or it is not shown. Creating a
     * channel whose id already exists does not reset the user's settings, so calling this on every
     * push is harmless.
     */
    private fun createNotificationChannelIfNeeded(notificationManager: NotificationManager) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = context.getString(R.string.EPaper)
            val mChannel = NotificationChannel(CHANNEL_ID, name,
                    NotificationManager.IMPORTANCE_DEFAULT)
            mChannel.enableLights(true)
            mChannel.lightColor = Color.RED
            mChannel.enableVibration(true)
            notificationManager.createNotificationChannel(mChannel)
        }
    }

    private fun getSmallIcon(): Int {
        // From Lollipop the system draws small icons as a single-colour mask, so a silhouette
        // drawable is used there, and the launcher icon on older versions.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            R.drawable.ic_silhouette
        } else {
            R.mipmap.ic_launcher
        }
    }

    private fun showPushInSystemTray(pushBody: String) {
        val currentTimeMillis = System.currentTimeMillis()
        // toInt keeps only the low 32 bits of the Long, for example 5,000,000,000 becomes
        // 705,032,704, and results can be negative. The value serves as both the PendingIntent
        // request code and the notification id. Two pushes in the same millisecond share an id, so
        // the second replaces the first.
        val now = currentTimeMillis.toInt()

        val notificationIntent = Intent(context, MainActivity::class.java)
        // NEW_TASK is required when starting an activity from a non-activity context. Together
        // with CLEAR_TASK it wipes the existing task, so MainActivity starts as its fresh root.
        notificationIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK

        // IMMUTABLE is mandatory from Android 12. UPDATE_CURRENT refreshes an existing
        // PendingIntent with the same request code instead of creating another.
        val pendingIntent = PendingIntent.getActivity(context, now, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        createNotificationChannelIfNeeded(notificationManager)
        // setDefaults only takes effect before Android O; on newer versions the channel's settings
        // decide sound, vibration and lights.
        val notificationBuilder = NotificationCompat.Builder(context, CHANNEL_ID)
                .setWhen(currentTimeMillis)
                .setDefaults(NotificationCompat.DEFAULT_SOUND or NotificationCompat.DEFAULT_VIBRATE or NotificationCompat.DEFAULT_LIGHTS)
                .setSmallIcon(getSmallIcon())
                .setAutoCancel(true)
                .setColor(ContextCompat.getColor(context, R.color.base_color))
                .setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
                .setContentText(pushBody)
                .setContentIntent(pendingIntent)
                .setStyle(NotificationCompat.BigTextStyle().bigText(pushBody))

        notificationBuilder.setContentTitle(context.getString(com.uiloggerlib.R.string.app_name))

        val notification = notificationBuilder.build()

        notificationManager.notify(now, notification)
    }

    /**
     * A payload without the "alert" key produces no notification and no error.
     */
    fun handlePush(pushMap: Map<String, String>) {
        val pushBody = pushMap[ALERT_KEY]
        if (pushBody != null) {
            showPushInSystemTray(pushBody)
        }
    }

    companion object {
        private val ALERT_KEY = "alert"
        private val CHANNEL_ID = "EPaperChannelID"
    }
}
