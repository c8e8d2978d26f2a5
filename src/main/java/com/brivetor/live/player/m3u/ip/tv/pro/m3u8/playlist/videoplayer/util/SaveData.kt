/*
 * States emitted while saving a screenshot: Loading, then Error or End with the saved Uri and
 * frame.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.videoplayer.util

import android.graphics.Bitmap
import android.net.Uri

sealed class SaveData {
    object Loading:SaveData()
    object Error:SaveData()
    data class End(val uri:Uri,val bitmap: Bitmap):SaveData()
}
