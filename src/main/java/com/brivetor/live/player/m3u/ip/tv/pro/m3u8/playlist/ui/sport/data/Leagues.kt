/*
 * Wraps a league response: nullable items, paging meta, and an unannotated mutable adMixedList of
 * Any.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.sport.data

import com.google.gson.annotations.SerializedName

data class Leagues(

	@field:SerializedName("data")
	val data: List<DataItem>?,

	@field:SerializedName("meta")
	val meta: Meta,
	var adMixedList: MutableList<Any> = mutableListOf()
)
