/*
 * Grabs a video frame at a position given in milliseconds. getScreen saves that frame as a JPEG in
 * the shared Pictures collection, while getScreenShot only returns the frame. getScreen is a cold
 * flow that emits Loading, then either End with the saved Uri and bitmap, or Error when no frame
 * is found, when saving yields no Uri, or when the work throws. saveMediaToStorage uses MediaStore
 * on Android 10 and later, and a file in the public Pictures directory before that.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.videoplayer.util

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

object VideoScreenshot {

    fun getScreen(
        context: Context,
        uri: Uri,
        time: Long
    ): Flow<SaveData> {
        return flow {
            emit(SaveData.Loading)
            runCatching {
                // A null frame skips the apply block and reaches the elvis that emits Error.
                MediaMetadataRetriever().run {
                    try {
                        setDataSource(context, uri)
                        // The time is in milliseconds, but getFrameAtTime takes microseconds, so
                        // 2,500 ms becomes 2,500,000.
                        getFrameAtTime(time * 1000)
                    } finally {
                        // Release runs even if setDataSource throws; the exception then goes on to
                        // runCatching and becomes Error.
                        release()
                    }
                }?.apply {
                    //保存到媒体库
                    val savedUri = saveMediaToStorage(context.contentResolver, this)
                    // The Uri is null when no output stream could be opened.
                    if (savedUri == null) {
                        emit(SaveData.Error)
                        return@flow
                    }
                    emit(SaveData.End(savedUri,this))
                } ?: emit(SaveData.Error)
            }.onFailure {
                emit(SaveData.Error)
            }
        }
    }

    /**
     * 根据uri地址截取截屏
     */
    suspend fun getScreenShot(context: Context, uri: Uri, time: Long): Bitmap? {
        // Unlike getScreen, exceptions from setDataSource reach the caller.
        return MediaMetadataRetriever().run {
            try {
                setDataSource(context, uri)
                getFrameAtTime(time * 1000L)
            } finally {
                release()
            }
        }
    }


    /**
     * 保存到媒体库
     */
    internal fun saveMediaToStorage(resolver: ContentResolver, bitmap: Bitmap): Uri? {
        var fos: OutputStream? = null
        var imageUri: Uri? = null
        // The name comes from the current epoch milliseconds, so two saves in the same millisecond
        // get the same name.
        val filename = "${System.currentTimeMillis()}.jpg"
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            resolver.also { rs ->
                val contentValues = ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, filename)
                    put(MediaStore.MediaColumns.MIME_TYPE, "image/jpg")
                    put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                }
                // The insert may return null, which leaves fos null and makes the method return
                // null.
                imageUri =
                    rs.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                fos = imageUri?.let { rs.openOutputStream(it) }
            }
        } else {
            val imagesDir =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            val image = File(imagesDir, filename)
            imageUri = Uri.fromFile(image)
            // Before Q the file is written directly; if it cannot be created, the constructor
            // throws, and getScreen turns that into Error.
            fos = FileOutputStream(image)
        }
        // use closes the stream after the JPEG is written at full quality.
        fos?.use {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
        }
        // Returns the Uri only when a stream was opened.
        return fos?.let { imageUri }
    }
}
