/*
 * Posts or removes one fixed-id notification whose number the launcher can show on the icon.
 * Posting again replaces it, and cancelling clears the badge.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.badges

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.R
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.SportActivity

/**
 * The launcher icon's badge with the number of new sport events. Launchers draw badges from the
 * app's notifications, so the badge is a notification carrying the number; it opens the sport screen.
 */
class IconBadgeNumManager {

    fun setIconBadgeNum(context: Context, count: Int) {
        val manager = context.getSystemService(NotificationManager::class.java)
        // Notification channels exist only from Android 8.0. Creating a channel whose id already
        // exists adds no second one, so repeating this on each call is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, context.getString(R.string.new_events_channel), NotificationManager.IMPORTANCE_LOW)
                    .apply { setShowBadge(true) }
            )
        }
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent; FLAG_IMMUTABLE is
        // required from Android 12.
        val open = PendingIntent.getActivity(
            context, 0, Intent(context, SportActivity::class.java),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        // The plural title takes count twice: once to pick the plural form and once as its format
        // argument.
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(context.resources.getQuantityString(R.plurals.new_events, count, count))
            .setNumber(count)
            .setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
            .setContentIntent(open)
            .setAutoCancel(true)
            .build()
        // The fixed id makes each call replace the last notification instead of stacking a new
        // one.
        manager.notify(NOTIFICATION_ID, notification)
    }

    fun cancelNotification(context: Context) {
        context.getSystemService(NotificationManager::class.java).cancel(NOTIFICATION_ID)
    }

    companion object {
        const val CHANNEL_ID = "new_sport_events"
        const val NOTIFICATION_ID = 7001
    }
}
