package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.util

import android.content.SharedPreferences
import androidx.appcompat.app.AppCompatDelegate

/** The saved light/dark choice, applied to the whole app. */
class DarkModeUtil(private val preferences: SharedPreferences) {

    var isDarkMode: Boolean
        get() = preferences.getBoolean(KEY_DARK_MODE, true)
        set(value) {
            preferences.edit().putBoolean(KEY_DARK_MODE, value).apply()
            applyMode()
        }

    fun applyMode() {
        AppCompatDelegate.setDefaultNightMode(
            if (isDarkMode) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO
        )
    }

    companion object {
        private const val KEY_DARK_MODE = "dark_mode"
    }
}
