/*
 * Pairs an integer id with a title, without any serialization annotations.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.sport.data

data class LeagueCategory(
    val id: Int,
    val title:String,
)
