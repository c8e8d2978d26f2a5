/*
 * Forwards the event name alone to FirebaseEvents.sendEventWithMessage.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.util.firebase

import android.content.Context

/** Logs an analytics event with no message. */
fun logEvent(context: Context, event: String) {
    FirebaseEvents.sendEventWithMessage(event)
}
