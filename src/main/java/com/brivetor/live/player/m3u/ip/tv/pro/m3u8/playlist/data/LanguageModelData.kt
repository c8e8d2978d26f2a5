package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.data

/** A selectable language: its locale code, its name and its flag. */
data class LanguageModelData(val code: String, val name: String, val resId: Int)
