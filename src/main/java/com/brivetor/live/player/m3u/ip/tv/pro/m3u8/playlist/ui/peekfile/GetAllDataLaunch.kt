package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.peekfile

import torlezo.database.MenuDrawerItem

/**
 * Passes the list to the callback unchanged and never actually suspends.
 */
internal suspend fun getAllDataLaunch(data : (List<MenuDrawerItem>) -> Unit, value: List<MenuDrawerItem>) {
    data(value)
}
