/*
 * Schedules one wake-up alarm per event reminder, then builds and posts that event's notification
 * when the alarm fires. schedule and cancel both get the broadcast PendingIntent from alarm, with
 * the event id as request code, so cancel finds exactly the alarm that schedule set for the same
 * id. EventReminderReceiver reads the id back from the extra, loads the stored reminder and calls
 * show. show creates the channel, the tap intent and two custom layouts before posting.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.sport.notifications

import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.App
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.R
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.SportActivity
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.sport.DateTimeUtils
import java.util.concurrent.TimeUnit
import torlezo.database.sport.db.EventNotification

/**
 * Event reminders: an alarm at the event's start less the reminder's minutes; when it goes off,
 * [EventReminderReceiver] shows the notification, which opens the event on the sport screen.
 */
object EventReminders {
    /**
     * Android 8 and up posts only to a channel that exists, so show creates it under this id on
     * every call; creating an existing channel keeps its settings.
     */
    const val CHANNEL_ID = "sport_event_reminders"
    const val EXTRA_EVENT_ID = "event_id"
    const val EXTRA_EVENT_FROM_NOTI = "event_from_noti"

    /**
     * An event starting at 20:00 with time 15 triggers at 19:45, since 15 minutes are 900,000 ms
     * taken off the start. A reminder with a null dateTime throws here.
     */
    fun triggerAt(reminder: EventNotification): Long =
        DateTimeUtils.startAtMillis(reminder.dateTime!!) - TimeUnit.MINUTES.toMillis(reminder.time.toLong())

    fun schedule(context: Context, reminder: EventNotification) {
        // RTC_WAKEUP counts in wall-clock millis and wakes the device. FLAG_UPDATE_CURRENT lets a
        // second schedule for the same event replace the first alarm.
        context.applicationContext.getSystemService(AlarmManager::class.java)
            .set(AlarmManager.RTC_WAKEUP, triggerAt(reminder), alarm(context, reminder.eid))
    }

    fun cancel(context: Context, eventId: Int) {
        context.applicationContext.getSystemService(AlarmManager::class.java).cancel(alarm(context, eventId))
    }

    /**
     * The request code and the target receiver together identify this PendingIntent. The extra
     * carries the id back to onReceive.
     */
    private fun alarm(context: Context, eventId: Int) = PendingIntent.getBroadcast(
        context.applicationContext, eventId,
        Intent(context.applicationContext, EventReminderReceiver::class.java).putExtra(EXTRA_EVENT_ID, eventId),
        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
    )

    /** Shows the reminder's notification; the reminder is used up. */
    fun show(context: Context, reminder: EventNotification) {
        val manager = context.getSystemService(NotificationManager::class.java)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, context.getString(R.string.reminders_channel), NotificationManager.IMPORTANCE_HIGH)
            )
        }
        // The request code eid keeps each event's tap intent apart, so two reminders don't share
        // one PendingIntent's extras.
        val open = PendingIntent.getActivity(
            context, reminder.eid,
            Intent(context, SportActivity::class.java).putExtra(EXTRA_EVENT_FROM_NOTI, reminder),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notifications_filled)
            .setContentTitle(reminder.eventTitle)
            .setContentText(reminder.leagueName)
            .setCustomContentView(views(context, reminder, R.layout.notification_collapsed))
            .setCustomBigContentView(views(context, reminder, R.layout.notification_expanded))
            .setContentIntent(open)
            .setAutoCancel(true)
            .build()
        // The event id doubles as the notification id, so another reminder for the same event
        // replaces the one shown.
        manager.notify(reminder.eid, notification)
    }

    private fun views(context: Context, reminder: EventNotification, layout: Int) =
        RemoteViews(context.packageName, layout).apply {
            setTextViewText(R.id.event_title_notification, reminder.eventTitle)
            setTextViewText(R.id.event_description_notification, reminder.leagueName)
            setTextViewText(R.id.time, DateTimeUtils.eventTime(reminder.dateTime!!))
        }
}

/** The reminder alarm: shows the event's notification and deletes its reminder. */
class EventReminderReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val eventId = intent.getIntExtra(EventReminders.EXTRA_EVENT_ID, -1)
        val dao = App.instance().create().eventsNotificationsDao()
        // A missing extra reads as -1. When no stored reminder has the id, nothing is shown or
        // deleted.
        val reminder = dao.getAll().firstOrNull { it.eid == eventId } ?: return
        EventReminders.show(context, reminder)
        // Deleting after showing makes each stored reminder fire once.
        dao.delete(reminder)
    }
}
