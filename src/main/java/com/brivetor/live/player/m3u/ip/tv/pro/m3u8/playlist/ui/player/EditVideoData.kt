/*
 * Carries a video's duration and path, with format defaulting to mp4.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.player

data class EditVideoData(
    val duration: Long,
    val path: String,
    val format: String = "mp4"
)
