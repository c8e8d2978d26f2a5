package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.data

/** A row of the language list. */
data class LanguageModelView(val name: String, val icon: Int, var checkedStatus: Boolean = false)
