/*
 * Receives a playlist reader's results: the header, each finished item with its progress, then
 * completion.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.parser

import torlezo.database.M3UItem

interface M3UHandler {
    fun onReadEXTM3U(header: M3UHead)
    fun onReadEXTINF(item: M3UItem)
    fun onComplete()
    fun onProgressChange(progress: String)
}
