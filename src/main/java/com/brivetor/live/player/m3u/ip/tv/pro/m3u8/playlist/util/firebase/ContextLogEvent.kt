/*
 * Forwards the name to FirebaseEvents.sendEventWithBundle, while logEvent(context, name) goes
 * through sendEventWithMessage.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.util.firebase

import android.content.Context

/**
 * Logs an analytics event with no parameters. Kept apart from logEvent(context, name) in
 * LogEvent.kt: both compile to the same JVM method, which one file can't hold.
 */
fun Context.logEvent(name: String) {
    FirebaseEvents.sendEventWithBundle(name)
}
