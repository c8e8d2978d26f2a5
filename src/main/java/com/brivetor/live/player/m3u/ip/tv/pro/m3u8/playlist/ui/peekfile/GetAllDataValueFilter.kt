package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.peekfile

import torlezo.database.MenuDrawerItem
import java.util.Locale

// Case-insensitive title filter; an empty filter keeps the whole list.
internal suspend fun getAllDataValueFilter(list: List<MenuDrawerItem>, filterValue: String) =
    filterValue.lowercase(Locale.getDefault()).run {
        // Only an exactly empty string skips filtering; " " still filters by a space.
        if (filterValue != "") list.filter {
            it.ipTvFile.title.contains(this, true)
        } else list
    }
