/*
 * Holds an integer icon, a title and a sport id.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.data

data class Sport(val icon: Int, val title: String, val sportId: Int)
