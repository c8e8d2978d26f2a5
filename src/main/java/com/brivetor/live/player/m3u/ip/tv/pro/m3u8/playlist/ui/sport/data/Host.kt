/*
 * Maps a host's country and flag strings from JSON, both defaulting to empty.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.sport.data

import com.google.gson.annotations.SerializedName

data class Host(

	@field:SerializedName("country")
	val country: String = "",

	@field:SerializedName("flag")
	val flag: String = ""
)
