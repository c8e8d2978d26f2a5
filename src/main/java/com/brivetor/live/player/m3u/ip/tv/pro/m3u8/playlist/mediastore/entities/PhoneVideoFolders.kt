/*
 * Wraps a list of VideoFolderData entries, which defaults to an empty list.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.mediastore.entities

import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.mediastore.VideoFolderData

data class PhoneVideoFolders(
    val data: List<VideoFolderData> = listOf()
)
