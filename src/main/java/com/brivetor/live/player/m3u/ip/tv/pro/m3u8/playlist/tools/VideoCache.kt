/*
 * Keeps one process-wide SimpleCache for media data, bounded by least-recently-used eviction.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.tools

import android.content.Context

import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache

import java.io.File

object VideoCache {

    /**
     * 100 × 1024 × 1024 = 104,857,600 bytes; past this, the evictor removes the least recently
     * used content.
     */
    private const val maxCacheSize: Long = 100L * 1024 * 1024
    private var sDownloadCache: SimpleCache? = null

    /**
     * Only the first call builds the cache, at a timestamp-named location under the "recording"
     * folder of the app's external files directory; later calls return that same instance.
     * getExternalFilesDir returning null makes the !! throw.
     */
    fun getInstance(context: Context): SimpleCache {
        val evictor = LeastRecentlyUsedCacheEvictor(maxCacheSize)
        val dir =
            context.getExternalFilesDir(null)!!
                .path + "/recording"
        val cachePath =
            dir + "/" + System.currentTimeMillis().toString() + ".mkv"

        if (sDownloadCache == null) {
            sDownloadCache = SimpleCache(File(cachePath), evictor)
        }
        return sDownloadCache as SimpleCache
    }
}
