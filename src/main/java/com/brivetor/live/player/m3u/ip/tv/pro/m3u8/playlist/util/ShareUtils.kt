/*
 * Builds an ACTION_SEND intent and shows it through a chooser.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.util

import android.content.Context
import android.content.Intent
import android.net.Uri

object ShareUtils {

    /** Opens the share sheet with the movie's name and description, and its poster when there is one. */
    fun shareMovieInfo(context: Context, imageUri: Uri?, name: String?, description: String?) {
        // Null and blank parts are dropped, so name "Up" with a blank description gives just "Up".
        val text = listOfNotNull(name, description).filter { it.isNotBlank() }.joinToString("\n\n")
        val send = Intent(Intent.ACTION_SEND).apply {
            putExtra(Intent.EXTRA_TEXT, text)
            if (imageUri != null) {
                type = "image/*"
                putExtra(Intent.EXTRA_STREAM, imageUri)
                // The receiving app needs this grant to read the content URI.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            } else {
                type = "text/plain"
            }
        }
        // The name doubles as the chooser title; createChooser accepts null.
        context.startActivity(Intent.createChooser(send, name))
    }
}
