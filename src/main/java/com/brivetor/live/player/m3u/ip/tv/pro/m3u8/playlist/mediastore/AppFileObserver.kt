/*
 * Watches the shared Movies folder from the moment it is built and passes every event straight to
 * AppMediaStore.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.mediastore

import android.os.Environment
import android.os.FileObserver

/** Rereads the device's videos when a file is added to or removed from the shared Movies folder. */
@Suppress("DEPRECATION")
class AppFileObserver(private val mediaStore: AppMediaStore) : FileObserver(
    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).path,
    CREATE or DELETE or MOVED_FROM or MOVED_TO or CLOSE_WRITE
) {
    init {
        startWatching()
    }

    /**
     * The event type and path are ignored, so any event, CLOSE_WRITE after a write included,
     * reruns the whole media query.
     */
    override fun onEvent(event: Int, path: String?) {
        mediaStore.updateMediaData()
    }
}
