/*
 * Holds one competition record that Gson reads from JSON, binding each property to the snake_case
 * key in its SerializedName annotation. Translated names sit in a nested NameTranslations object.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.sport.events_data

import com.google.gson.annotations.SerializedName

/**
 * Only nameTranslations has no default, so Kotlin callers must always pass it.
 */
data class Challenge(

    @SerializedName("sport_id") val sportId: Int = 0,

    @SerializedName("name_translations") val nameTranslations: NameTranslations,

    @SerializedName("name") val name: String = "",

    @SerializedName("id") val id: Int = 0,

    @SerializedName("priority") val priority: Int = 0,

    @SerializedName("league_id") val leagueId: Int = 0,

    @SerializedName("slug") val slug: String = "",

    @SerializedName("order") val order: Int = 0

)
