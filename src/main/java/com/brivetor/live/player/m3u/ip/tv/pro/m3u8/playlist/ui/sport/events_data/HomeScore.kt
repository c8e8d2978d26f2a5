/*
 * Holds a score as whole numbers that Gson reads from JSON: current and display values, a
 * normal-time total and two period tallies.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.sport.events_data

import com.google.gson.annotations.SerializedName

data class HomeScore(

    @SerializedName("current") val current: Int = 0,

    @SerializedName("display") val display: Int = 0,

    @SerializedName("period_2") val period2: Int = 0,

    @SerializedName("normal_time") val normalTime: Int = 0,

    @SerializedName("period_1") val period1: Int = 0

)
