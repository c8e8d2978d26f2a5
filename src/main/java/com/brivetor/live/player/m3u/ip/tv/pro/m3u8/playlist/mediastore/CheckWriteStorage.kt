/*
 * Picks the media-read permission that applies to the running Android version and checks whether
 * the app holds it. AppMediaStore asks before every query.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.mediastore

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat

object CheckWriteStorage {

    /** The permission that lets the app read the device's videos on this Android version. */
    val permission: String
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_VIDEO
        else Manifest.permission.READ_EXTERNAL_STORAGE

    /**
     * The grant is checked live on each call, so a permission granted or revoked at runtime counts
     * from the next scan.
     */
    fun isPermissionGranted(context: Context): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
}
