/*
 * Maps a name and value string pair from JSON, each defaulting to empty.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.sport.data

import com.google.gson.annotations.SerializedName

data class FactsItem(

	@field:SerializedName("name")
	val name: String = "",

	@field:SerializedName("value")
	val value: String = ""
)
