package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.sport.events_data

import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.sport.data.Meta
import com.google.gson.annotations.SerializedName

/** One page of events as the sport API sends it. */
data class SportEvents(

    @field:SerializedName("data")
    val data: List<DataItem>?,

    @field:SerializedName("meta")
    val meta: Meta
)
