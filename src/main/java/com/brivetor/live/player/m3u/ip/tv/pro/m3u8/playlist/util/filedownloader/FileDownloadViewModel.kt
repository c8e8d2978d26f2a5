/*
 * Fetches a file over HTTP into a local file and reports progress through a LiveData from the
 * liveData builder. Its block runs on the IO dispatcher once the LiveData is observed. Both
 * downloadFile overloads pick a target file and hand it to download, which emits Loading states
 * while copying and throws on failure. Each caller's catch turns any exception into Error.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.util.filedownloader

import android.app.Activity
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.data.Task
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.parser.TypeDemoPlaylist
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers

/**
 * Downloads playlist files. Each call returns a LiveData that emits Loading while the bytes come
 * in, then Success with the saved file or Error.
 */
class FileDownloadViewModel : ViewModel() {

    /** Saves [url] into [dir] (the app's cache when null); Success carries the file's path. */
    fun downloadFile(url: String, dir: String?, activity: Activity): LiveData<Task<*>?> =
        liveData(Dispatchers.IO) {
            // A URL whose last segment is "list.m3u" saves as "<millis>_list.m3u". With no usable
            // segment the name is "playlist.m3u".
            val name = Uri.parse(url).lastPathSegment?.takeIf { it.isNotBlank() } ?: "playlist.m3u"
            // The millisecond prefix keeps repeated downloads of one URL from overwriting each
            // other.
            val target = File(dir ?: activity.cacheDir.path, "${System.currentTimeMillis()}_$name")
            try {
                download(url, target)
                emit(Task.Success(target.path))
            } catch (e: Exception) {
                emit(Task.Error(e))
            }
        }

    /** Saves the playlist of [type] as [dir]/[name]; Success carries the file's Uri. */
    fun downloadFile(dir: String?, name: String, activity: Activity, type: TypeDemoPlaylist): LiveData<Task<*>?> =
        liveData(Dispatchers.IO) {
            // This overload adds no prefix, so an existing file of this name is overwritten.
            val target = File(dir ?: activity.cacheDir.path, name)
            try {
                download(type.url, target)
                emit(Task.Success(Uri.fromFile(target)))
            } catch (e: Exception) {
                emit(Task.Error(e))
            }
        }

    private suspend fun LiveDataScope<Task<*>?>.download(url: String, target: File) {
        // This first Loading carries no percentage, so the UI shows loading before the connection
        // opens.
        emit(Task.Loading(url))
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            connection.connectTimeout = TIMEOUT_MS
            connection.readTimeout = TIMEOUT_MS
            // Any code but 200, an unfollowed redirect included, throws and ends as Error.
            if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                throw IOException("HTTP ${connection.responseCode} for $url")
            }
            target.parentFile?.mkdirs()
            // This is -1 when the server sends no length; then only the first Loading is emitted.
            val total = connection.contentLengthLong
            connection.inputStream.use { input ->
                target.outputStream().use { output ->
                    val buffer = ByteArray(BUFFER_SIZE)
                    var done = 0L
                    while (true) {
                        val read = input.read(buffer)
                        if (read < 0) break
                        output.write(buffer, 0, read)
                        done += read
                        // With a total of 200,000 bytes, one 64 KiB read gives 65,536 × 100 /
                        // 200,000 = 32 percent.
                        if (total > 0) emit(Task.Loading(url, (done * 100 / total).toInt()))
                    }
                }
            }
        } finally {
            // Runs on success and on failure alike.
            connection.disconnect()
        }
    }

    private companion object {
        const val TIMEOUT_MS = 15_000
        const val BUFFER_SIZE = 64 * 1024
    }
}
