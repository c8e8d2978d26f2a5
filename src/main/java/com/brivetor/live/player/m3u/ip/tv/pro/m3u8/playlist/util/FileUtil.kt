/*
 * Publishes a video to the shared Movies directory by copying the file and inserting a media store
 * row that points at the copy.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.util

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import java.io.File

object FileUtil {

    /**
     * Copies the video at [path] into the shared Movies folder and registers it in the media store.
     * The file at [path] stays where it is. Returns the media store Uri, or null when the media
     * store took no row.
     */
    fun moveVideoToExternalStorage(context: Context, path: String): Uri? {
        val source = File(path)
        // mkdirs does nothing when the folder already exists.
        val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).apply { mkdirs() }
        val target = File(dir, source.name)
        // A file of the same name in Movies is replaced. A missing source throws here, and nothing
        // is inserted.
        source.copyTo(target, overwrite = true)
        val values = ContentValues().apply {
            put(MediaStore.Video.Media.DISPLAY_NAME, target.name)
            put(MediaStore.Video.Media.TITLE, target.nameWithoutExtension)
            // The MIME type is always video/mp4, whatever the file's extension.
            put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
            put(MediaStore.Video.Media.SIZE, target.length())
            // The media store takes seconds, so 5,500 ms becomes 5.
            put(MediaStore.Video.Media.DATE_MODIFIED, target.lastModified() / 1000)
            put(MediaStore.Video.Media.DATA, target.absolutePath)
        }
        return context.contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values)
    }
}
