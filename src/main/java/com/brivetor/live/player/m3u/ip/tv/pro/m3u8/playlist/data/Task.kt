/*
 * Loading and Error are Task<Nothing>, so with covariant T each fits any Task<T>; only Success
 * holds data.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.data

/** The state of a long job, as the screens observe it: Loading, then Success or Error. */
sealed class Task<out T> {
    data class Loading(val message: String, val progress: Int = 0) : Task<Nothing>()
    data class Success<out T>(val data: T) : Task<T>()
    data class Error(val exception: Exception) : Task<Nothing>()
}
