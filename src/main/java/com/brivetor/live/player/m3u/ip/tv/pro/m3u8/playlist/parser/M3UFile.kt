/*
 * Holds a parsed playlist: an optional header, set only through setHeader, and items in the order
 * they were added.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.parser

import torlezo.database.M3UItem

class M3UFile {
    var header: M3UHead? = null
        private set
    val items: MutableList<M3UItem?> = ArrayList()

    fun setHeader(header: M3UHead) {
        this.header = header
    }

    fun addItem(item: M3UItem) {
        items.add(item)
    }
}
