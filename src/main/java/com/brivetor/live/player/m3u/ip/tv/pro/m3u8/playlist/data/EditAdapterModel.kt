package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.data

import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.mediastore.entities.VideoData
import torlezo.database.ChannelItem
import torlezo.database.VideoItem

/** One selected row of an edit-mode list: a playlist, a channel, a recording or a local video. */
data class EditAdapterModel(
    val iptvItemUI: PlaylistItemUI? = null,
    val channelItem: ChannelItem? = null,
    val videoItem: VideoItem? = null,
    val videoData: VideoData? = null
)
