/*
 * Turns a bitmap into a shareable content URI through a cache file.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.util.ext

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

/** Saves the bitmap as a PNG in the app's cache and returns its content URI (the app's FileProvider). */
fun Bitmap.toUri(context: Context): Uri {
    val folder = File(context.cacheDir, "shared_images").apply { mkdirs() }
    // One fixed name means each call overwrites the previous image.
    val file = File(folder, "image.png")
    file.outputStream().use { compress(Bitmap.CompressFormat.PNG, 100, it) }
    // The authority must match a provider declared in the manifest, or this throws.
    return FileProvider.getUriForFile(context, context.packageName + ".provider", file)
}
