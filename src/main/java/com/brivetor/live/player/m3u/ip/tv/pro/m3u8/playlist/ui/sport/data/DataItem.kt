/*
 * Holds one league entry from a JSON response, mapping snake_case keys onto camelCase properties
 * through Gson field annotations; its nested FactsItem list, NameTranslations and Host carry
 * further details.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.sport.data

import com.google.gson.annotations.SerializedName

/**
 * facts may be null, while nameTranslations and host have no defaults; localizedTitle is the only
 * mutable property and has no serialized name.
 */
data class DataItem(

	@field:SerializedName("end_date")
	val endDate: String = "",

	@field:SerializedName("sport_id")
	val sportId: Int = 0,

	@field:SerializedName("priority")
	val priority: Int = 0,

	@field:SerializedName("facts")
	val facts: List<FactsItem>?,

	@field:SerializedName("has_logo")
	val hasLogo: Boolean = false,

	@field:SerializedName("section_id")
	val sectionId: Int = 0,

	@field:SerializedName("name_translations")
	val nameTranslations: NameTranslations,

	@field:SerializedName("host")
	val host: Host,

	@field:SerializedName("logo")
	val logo: String = "",

	@field:SerializedName("tennis_points")
	val tennisPoints: Int = 0,

	@field:SerializedName("id")
	val id: Int = 0,

	@field:SerializedName("most_count")
	val mostCount: Int = 0,

	@field:SerializedName("slug")
	val slug: String = "",

	@field:SerializedName("start_date")
	val startDate: String = "",

	var localizedTitle: String = ""
)
