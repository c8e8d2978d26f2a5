/*
 * Holds one team's record that Gson reads from JSON, mapping snake_case keys to properties. It
 * covers names and slug, country data, logo and flag strings, ids for sport, category, manager and
 * venue, and several yes-or-no flags.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.sport.events_data

import com.google.gson.annotations.SerializedName

/**
 * Only nameTranslations lacks a default, so building this in Kotlin requires it. Every other
 * property can be left out and falls back to zero, an empty string or false.
 */
data class HomeTeam(

    @SerializedName("sport_id") val sportId: Int = 0,

    @SerializedName("country") val country: String = "",

    @SerializedName("name_code") val nameCode: String = "",

    @SerializedName("flag") val flag: String = "",

    @SerializedName("gender") val gender: String = "",

    @SerializedName("name_full") val nameFull: String = "",

    @SerializedName("foundation") val foundation: String = "",

    @SerializedName("is_nationality") val isNationality: Boolean = false,

    @SerializedName("has_logo") val hasLogo: Boolean = false,

    @SerializedName("country_code") val countryCode: String = "",

    @SerializedName("category_id") val categoryId: Int = 0,

    @SerializedName("has_sub") val hasSub: Boolean = false,

    @SerializedName("manager_id") val managerId: Int = 0,

    @SerializedName("name_translations") val nameTranslations: NameTranslations,

    @SerializedName("name") val name: String = "",

    @SerializedName("logo") val logo: String = "",

    @SerializedName("id") val id: Int = 0,

    @SerializedName("name_short") val nameShort: String = "",

    @SerializedName("venue_id") val venueId: Int = 0,

    @SerializedName("slug") val slug: String = ""

)
