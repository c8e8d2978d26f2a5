/*
 * Registers a media-store observer on AppMediaStore.videoUri and every URI beneath it, and
 * delivers callbacks on the main thread.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.mediastore

import android.content.Context
import android.database.ContentObserver
import android.os.Handler
import android.os.Looper

/** Calls [onChange] whenever the device's videos change in the media store. */
fun Context.observeVideo(onChange: () -> Unit) {
    contentResolver.registerContentObserver(
        AppMediaStore.videoUri,
        true,
        object : ContentObserver(Handler(Looper.getMainLooper())) {
            // The selfChange flag is dropped, so every notification calls onChange the same way.
            override fun onChange(selfChange: Boolean) = onChange()
        }
    )
}
