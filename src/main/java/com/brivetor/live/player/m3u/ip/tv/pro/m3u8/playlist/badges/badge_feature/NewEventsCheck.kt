/*
 * schedule's alarm fires NewEventsReceiver, which runs run on an IO coroutine. run needs
 * App.onCreate to have set App.instance() before it can reach the database. The stored total only
 * grows here; nothing in run lowers it.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.badges.badge_feature

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.App
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.api.SportRepo
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.badges.IconBadgeNumManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import torlezo.database.BackgroundEventEntity

/**
 * The new-events check: asks the sport API for the coming events, counts those not counted before
 * (kept as [BackgroundEventEntity] rows), adds them to [Prefs.currentAvailableEvents] and shows the
 * total on the launcher badge. It runs twice a day through [NewEventsReceiver].
 */
object NewEventsCheck {

    suspend fun run(context: Context, repo: SportRepo = SportRepo()): Int {
        val dao = App.instance().create().backgroundEventDao()
        val ids = ArrayList<Int>()
        var page = 1
        // Postfix page++ compares the page just fetched with lastPage. For lastPage 3 it fetches
        // pages 1, 2 and 3; for lastPage 0 or 1 it fetches only page 1.
        do {
            val events = repo.getNewEvents(page)
            events.data.orEmpty().mapTo(ids) { it.id }
        } while (page++ < events.meta.lastPage)
        val known = dao.getAll().map { it.eventId }.toSet()
        // distinct drops ids repeated across pages, so each new event is stored and counted once.
        val fresh = ids.distinct().filter { it !in known }
        dao.insertAll(fresh.map { BackgroundEventEntity(it) })
        val prefs = Prefs(context)
        prefs.currentAvailableEvents += fresh.size
        // At 0 nothing is posted, and an existing badge is left as it is.
        if (prefs.currentAvailableEvents > 0) {
            IconBadgeNumManager().setIconBadgeNum(context, prefs.currentAvailableEvents)
        }
        return fresh.size
    }

    /** Sets the repeating alarm (again: the same alarm replaces the earlier one). */
    fun schedule(context: Context) {
        val intent = PendingIntent.getBroadcast(
            context, 0, Intent(context, NewEventsReceiver::class.java), PendingIntent.FLAG_IMMUTABLE
        )
        // RTC does not wake the device; the first run comes about an hour from now, then roughly
        // every 12 hours.
        context.getSystemService(AlarmManager::class.java).setInexactRepeating(
            AlarmManager.RTC, System.currentTimeMillis() + AlarmManager.INTERVAL_HOUR,
            AlarmManager.INTERVAL_HALF_DAY, intent
        )
    }
}

class NewEventsReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // goAsync keeps the broadcast alive past onReceive until finish is called. runCatching
        // swallows any failure, so finish is always reached.
        val result = goAsync()
        CoroutineScope(Dispatchers.IO).launch {
            runCatching { NewEventsCheck.run(context.applicationContext) }
            result.finish()
        }
    }
}
