/*
 * Two one-way flags in a private preferences file. Each starts at its default and only its
 * complete call flips it.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.util.preferences

import android.content.Context

class Preferences(context: Context) {
    private val prefs = context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE)

    val isFirstLaunch: Boolean
        get() = prefs.getBoolean(KEY_FIRST_LAUNCH, true)

    fun completeFirstLaunch() {
        // apply writes in the background, but later reads from the same preferences already see
        // the new value.
        prefs.edit().putBoolean(KEY_FIRST_LAUNCH, false).apply()
    }

    val isRateUsDone: Boolean
        get() = prefs.getBoolean(KEY_RATE_US_DONE, false)

    fun completeRateUs() {
        prefs.edit().putBoolean(KEY_RATE_US_DONE, true).apply()
    }

    companion object {
        private const val KEY_FIRST_LAUNCH = "first_launch"
        private const val KEY_RATE_US_DONE = "rate_us_done"
    }
}
