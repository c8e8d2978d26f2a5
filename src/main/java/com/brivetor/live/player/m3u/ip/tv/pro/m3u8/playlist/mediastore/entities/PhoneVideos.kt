/*
 * Wraps a list of VideoData entries, which defaults to an empty list.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.mediastore.entities

data class PhoneVideos(
    val dataList: List<VideoData> = listOf()
)
