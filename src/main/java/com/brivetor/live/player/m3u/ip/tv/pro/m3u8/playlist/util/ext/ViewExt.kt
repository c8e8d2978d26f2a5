/*
 * Click listeners that drop repeats within a 600 ms window.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.util.ext

import android.os.SystemClock
import android.view.View

private const val PROTECT_MS = 600L
/**
 * Every view using the global listener shares this value, so a tap on one view blocks taps on all
 * the others for PROTECT_MS.
 */
private var lastGlobalClick = 0L

/** A long click runs action at most once within PROTECT_MS. */
fun View.setDebounceLongClickListener(action: () -> Unit) {
    // Each view gets its own timestamp, held by the lambda.
    var last = 0L
    setOnLongClickListener {
        // elapsedRealtime is monotonic, so changing the device clock can't break the gap.
        val now = SystemClock.elapsedRealtime()
        if (now - last >= PROTECT_MS) {
            last = now
            action()
        }
        // Returning true consumes even a dropped long click, so no ordinary click follows.
        true
    }
}

/** A click runs action unless any protected view was clicked within PROTECT_MS. */
fun View.setOnClickListenerGlobalWithProtect(action: () -> Unit) {
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - lastGlobalClick >= PROTECT_MS) {
            lastGlobalClick = now
            action()
        }
    }
}
