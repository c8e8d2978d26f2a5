/*
 * Holds one name in Russian and English, read from the JSON keys ru and en.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.sport.data

import com.google.gson.annotations.SerializedName

data class NameTranslations(
    @SerializedName("ru")
    val ru: String = "",
    @SerializedName("en")
    val en: String = ""
)
