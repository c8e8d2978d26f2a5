/*
 * Switches an activity's window to immersive mode for the navigation bar only; the status bar is
 * left as it is.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.util.ext

import android.app.Activity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

/** Hides the navigation bar (immersive); a swipe from the edge shows it for a while. */
fun Activity.hideSystemViews() {
    WindowCompat.getInsetsController(window, window.decorView).apply {
        // Bars shown by a swipe hide again by themselves.
        systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        hide(WindowInsetsCompat.Type.navigationBars())
    }
}
