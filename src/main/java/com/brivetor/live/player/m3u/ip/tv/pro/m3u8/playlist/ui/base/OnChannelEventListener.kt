/*
 * Callbacks a channel row sends up: a tap, a menu request with its position and anchor view, and a
 * favourite change.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.base

import android.view.View
import torlezo.database.ChannelItem

interface OnChannelEventListener {
    fun onChannelClick(channelItem: ChannelItem)
    fun onMenuClick(channelItem: ChannelItem, position: Int, anchor: View)
    fun onChannelFavChange(channelItem: ChannelItem, isFavorite: Boolean)
}
