package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.data

import torlezo.database.MenuDrawerItem

data class PlaylistItemUI(
    val menuDrawerItem: MenuDrawerItem,
    var isShowCheckbox: Boolean = false,
    var isChecked: Boolean = false
)
