/*
 * Keeps the badge count as one Int in the private "badge_feature" preferences. It reads 0 until
 * first written, and each write updates memory at once and reaches disk later through apply.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.badges.badge_feature

import android.content.Context

/** The new-events badge's stored state. */
class Prefs(context: Context) {
    private val preferences = context.getSharedPreferences("badge_feature", Context.MODE_PRIVATE)

    /** How many new sport events have come since the sport screen was last opened. */
    var currentAvailableEvents: Int
        get() = preferences.getInt(KEY_AVAILABLE_EVENTS, 0)
        set(value) = preferences.edit().putInt(KEY_AVAILABLE_EVENTS, value).apply()

    private companion object {
        const val KEY_AVAILABLE_EVENTS = "current_available_events"
    }
}
