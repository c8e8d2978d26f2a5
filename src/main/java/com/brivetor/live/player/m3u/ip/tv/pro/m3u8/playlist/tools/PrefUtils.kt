/*
 * Stores one timestamp in its own private preferences file, written by setTimeLastFeedback and
 * read by getTimeLastFeedback.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.tools

import android.content.Context

/** The feedback screens' own settings: when the last feedback was sent. */
class PrefUtils(context: Context) {

    private val preferences = context.getSharedPreferences("feedback_prefs", Context.MODE_PRIVATE)

    fun setTimeLastFeedback(time: Long) {
        // apply updates memory at once and writes to disk in the background.
        preferences.edit().putLong(TIME_LAST_FEEDBACK, time).apply()
    }

    /** 0 when no feedback was ever sent. */
    fun getTimeLastFeedback(): Long = preferences.getLong(TIME_LAST_FEEDBACK, 0L)

    private companion object {
        const val TIME_LAST_FEEDBACK = "time_last_feedback"
    }
}
