package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.peekfile

import torlezo.database.MenuDrawerItem
import java.util.Locale

// Case-insensitive title filter; an empty filter keeps the whole list.
internal suspend fun getAllDataFilter(list: List<MenuDrawerItem>, filterValue: String) =
    filterValue.lowercase(Locale.getDefault()).run {
        if (filterValue != "") list.filter {
            // `this` is the lowercased filter; ignoreCase=true also lets "News" match "news".
            it.ipTvFile.title.contains(this, true)
        } else list
    }
