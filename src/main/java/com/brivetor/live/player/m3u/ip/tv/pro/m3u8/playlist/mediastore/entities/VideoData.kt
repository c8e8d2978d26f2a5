/*
 * Holds one video's metadata, display text and selection flags in one record, with a default for
 * every field so callers can fill in only the values they have.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.mediastore.entities

import android.graphics.Bitmap
import android.net.Uri

import kotlinx.coroutines.CompletableDeferred

/**
 * Equality and hashCode use every constructor property, so toggling isChecked or isShowCheckbox
 * changes how two records compare; bitmap can be awaited until it completes, and null means none
 * was given.
 */
data class VideoData(
    var id: Long = 0L,
    var path: String = "",
    var uri: Uri = Uri.EMPTY,
    var fileName: String = "",
    var durationUI: String = "",
    val duration: Long = 0L,
    var folderName: String = "",
    var lastModification: Long = 0L,
    var fileSize: Long = 0L,

    var showAd:Boolean = false,

    val bitmap: CompletableDeferred<Bitmap>? = null,
    var folderPath: String = "",
    var pathSdk29: String = "",
    var type: String = "video/mp4",
    val resolution: String = "",
    var isChecked: Boolean = false,
    var isShowCheckbox : Boolean = false,
)
