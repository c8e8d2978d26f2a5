package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.parser

/** The #EXTM3U line: its attributes (url-tvg and the like) by name. */
data class M3UHead(val attributes: Map<String, String> = emptyMap())
