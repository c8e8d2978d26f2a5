/*
 * Maps paging metadata: page size, item range, current page and last page; lastPage defaults to
 * 1000, while every other field defaults to 0.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.sport.data

import com.google.gson.annotations.SerializedName

data class Meta(

	@field:SerializedName("per_page")
	val perPage: Int = 0,

	@field:SerializedName("from")
	val from: Int = 0,

	@field:SerializedName("to")
	val to: Int = 0,

	@field:SerializedName("current_page")
	val currentPage: Int = 0,

	@field:SerializedName("last_page")
	val lastPage: Int = 1000
)
