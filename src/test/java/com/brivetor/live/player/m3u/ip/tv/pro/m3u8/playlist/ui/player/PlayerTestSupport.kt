package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.player

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import java.io.File
import java.net.InetAddress
import java.net.ServerSocket
import kotlin.concurrent.thread

/**
 * The device's media store as the platform keeps it, for the tests: rows of video columns, looked
 * up by content://media/external/video/media[/id]. A new DISPLAY_NAME also renames TITLE, as the
 * platform rescans a renamed file.
 */
class MediaStoreProvider : ContentProvider() {
    private val rows = LinkedHashMap<Long, ContentValues>()

    override fun onCreate() = true

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val id = rows.size + 1L
        rows[id] = ContentValues(values).apply {
            put(MediaStore.Video.Media._ID, id)
            // An image saved by its relative path lands in that shared folder, as the platform places it.
            if (!containsKey(MediaStore.MediaColumns.DATA)) put(MediaStore.MediaColumns.DATA, File(Environment
                .getExternalStoragePublicDirectory(getAsString(MediaStore.MediaColumns.RELATIVE_PATH)), getAsString(MediaStore.MediaColumns.DISPLAY_NAME)).path)
        }
        return ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id)
    }

    private fun matching(uri: Uri) =
        rows.filterKeys { uri.lastPathSegment?.toLongOrNull()?.let { id -> id == it } ?: true }.values

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?) =
        MatrixCursor(projection).apply { matching(uri).forEach { row -> addRow(projection!!.map { row.get(it) }) } }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?): Int {
        val name = values?.getAsString(MediaStore.Video.Media.DISPLAY_NAME)
        return matching(uri).onEach { row ->
            row.putAll(values)
            if (name != null) row.put(MediaStore.Video.Media.TITLE, name.substringBeforeLast('.'))
        }.size
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor = ParcelFileDescriptor.open(
        File(matching(uri).single().getAsString(MediaStore.Video.Media.DATA)), ParcelFileDescriptor.parseMode(mode))

    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0

    override fun getType(uri: Uri) = matching(uri).firstOrNull()?.getAsString(MediaStore.Video.Media.MIME_TYPE)
}

/**
 * A live channel on 127.0.0.1: it sends [video] and then keeps the connection open, as a live
 * stream does, until the client closes it.
 */
class LiveChannel(private val video: ByteArray) : AutoCloseable {
    private val server = ServerSocket(0, 4, InetAddress.getByName("127.0.0.1"))
    val url = "http://127.0.0.1:${server.localPort}/live.mp4"

    init {
        thread(isDaemon = true) {
            while (!server.isClosed) {
                val socket = runCatching { server.accept() }.getOrNull() ?: break
                thread(isDaemon = true) {
                    socket.use {
                        val reader = it.getInputStream().bufferedReader()
                        while (!reader.readLine().isNullOrEmpty()) Unit
                        it.getOutputStream().apply {
                            write("HTTP/1.1 200 OK\r\nContent-Type: video/mp4\r\nConnection: close\r\n\r\n".toByteArray())
                            write(video)
                            flush()
                        }
                        runCatching { while (it.getInputStream().read() >= 0) Unit }
                    }
                }
            }
        }
    }

    override fun close() = server.close()
}

/** A few kilobytes standing in for a video file: an mp4 file type box, then filler. */
fun tinyVideo(): ByteArray = byteArrayOf(0, 0, 0, 24) + "ftypmp42".toByteArray() + ByteArray(4000) { (it % 251).toByte() }

fun File.writeVideo() = apply { parentFile?.mkdirs(); writeBytes(tinyVideo()) }
