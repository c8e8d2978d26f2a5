package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.sport.events_data

/** The teams' and challenges' names in each language: the same record as the leagues'. */
typealias NameTranslations = com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.sport.data.NameTranslations
