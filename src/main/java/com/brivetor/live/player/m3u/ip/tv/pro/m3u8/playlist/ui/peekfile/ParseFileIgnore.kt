package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.peekfile

import torlezo.database.IpTvFile

/**
 * No-op handler that accepts an IpTvFile and ignores it.
 */
private val ParseFileIgnore = fun(it: IpTvFile) {}
