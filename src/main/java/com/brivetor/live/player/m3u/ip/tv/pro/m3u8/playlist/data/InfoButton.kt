package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.data

import androidx.annotation.StringRes

/** A row of the info screen: its title and the page it opens. */
data class InfoButton(@StringRes val title: Int, val link: String)
