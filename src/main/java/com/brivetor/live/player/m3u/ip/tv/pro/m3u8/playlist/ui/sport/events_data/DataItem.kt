/*
 * Maps one event of the sport API's JSON through Gson's SerializedName names and adds a reminder
 * flag plus the computed local start time and day. hasNotification sits outside the constructor,
 * so the data class's equals and copy ignore it.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.sport.events_data

import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.sport.DateTimeUtils
import com.google.gson.annotations.SerializedName

/** One sport event (a match) as the sport API sends it. */
data class DataItem(

    @SerializedName("id") val id: Int = 0,

    @SerializedName("name") val name: String? = "",

    @SerializedName("sport_id") val sportId: Int = 0,

    @SerializedName("league_id") val leagueId: Int = 0,

    @SerializedName("status") val status: String = "",

    /** The start, UTC, as "yyyy-MM-dd HH:mm:ss". */
    @SerializedName("start_at") val startAt: String = "",

    @SerializedName("league") val league: League?,

    @SerializedName("home_team") val homeTeam: HomeTeam,

    @SerializedName("away_team") val awayTeam: AwayTeam,

    @SerializedName("home_score") val homeScore: HomeScore?,

    @SerializedName("away_score") val awayScore: AwayScore?,

    @SerializedName("challenge") val challenge: Challenge?
) {
    /** Whether the user has a reminder for this event; kept here, not sent by the API. */
    @Transient
    var hasNotification: Boolean = false

    /**
     * Computed on every read from startAt in the device's time zone; for example, 17:30:00 UTC
     * reads as 18:30 at UTC+1.
     */
    val startAtTime: String get() = DateTimeUtils.eventTime(startAt)

    /**
     * Also recomputed on each read, using App.locale or else the default locale.
     */
    val startAtDate: String get() = DateTimeUtils.eventDate(startAt)
}
