package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.util

/** Injected into App and the hub screens; no screen reads or changes a theme setting. */
class DarkModeUtil
