package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.sport.events_data

import com.google.gson.annotations.SerializedName

/** A league: the league of an event, and a row of a sport's league list. */
data class League(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("name")
    val name: String? = ""
)
