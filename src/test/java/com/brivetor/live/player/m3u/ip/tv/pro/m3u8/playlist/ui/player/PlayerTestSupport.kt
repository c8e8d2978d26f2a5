/*
 * Supplies shared fakes and tools for the player tests: an in-memory media store provider, a
 * loopback HTTP server that streams MPEG-TS bytes and then repeats one guide packet, helpers that
 * run ffmpeg and ffprobe, and a Robolectric shadow that reports real file durations. liveStream
 * produces the bytes that LiveChannel serves. probe measures durations for the tests and for
 * FileDurations. Every tool call runs an external program found by name, and the call fails with
 * that program's output if it exits non-zero.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.player

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.database.MatrixCursor
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import java.io.File
import java.net.InetAddress
import java.net.ServerSocket
import java.nio.ByteBuffer
import kotlin.concurrent.thread
import kotlin.math.roundToLong
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource

/**
 * The device's media store as the platform keeps it, for the tests: rows of video columns, looked
 * up by content://media/external/video/media[/id]. A new DISPLAY_NAME also renames TITLE, as the
 * platform rescans a renamed file.
 */
class MediaStoreProvider : ContentProvider() {
    /**
     * Rows are keyed by id and kept in insertion order, so queries return rows in the order they
     * were inserted.
     */
    private val rows = LinkedHashMap<Long, ContentValues>()

    override fun onCreate() = true

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        // Ids count up from 1, and delete never removes a row, so size + 1 is never reused; the
        // third insert gets id 3.
        val id = rows.size + 1L
        // The row is built on a copy of the caller's values, so the caller changing them later
        // does not alter the stored row.
        rows[id] = ContentValues(values).apply {
            put(MediaStore.Video.Media._ID, id)
            // An image saved by its relative path lands in that shared folder, as the platform places it.
            if (!containsKey(MediaStore.MediaColumns.DATA)) put(MediaStore.MediaColumns.DATA, File(Environment
                .getExternalStoragePublicDirectory(getAsString(MediaStore.MediaColumns.RELATIVE_PATH)), getAsString(MediaStore.MediaColumns.DISPLAY_NAME)).path)
        }
        return ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id)
    }

    /**
     * A uri whose last segment is a number selects that one row: .../media/2 gives row 2. Any
     * other uri selects every row, such as the bare table uri whose last segment is "media".
     */
    private fun matching(uri: Uri) =
        rows.filterKeys { uri.lastPathSegment?.toLongOrNull()?.let { id -> id == it } ?: true }.values

    /**
     * Each matching row becomes a cursor row with columns in projection order, and absent columns
     * come out as null. Selection, arguments and sort are ignored, so projection must be given.
     */
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?) =
        MatrixCursor(projection).apply { matching(uri).forEach { row -> addRow(projection!!.map { row.get(it) }) } }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?): Int {
        // Only an update that carries DISPLAY_NAME also rewrites TITLE.
        val name = values?.getAsString(MediaStore.Video.Media.DISPLAY_NAME)
        // Returns how many rows were changed, which is zero when the uri matches nothing.
        return matching(uri).onEach { row ->
            row.putAll(values)
            // The title drops only the last extension: "clip.final.mp4" becomes "clip.final", and
            // a name with no dot is kept whole.
            if (name != null) row.put(MediaStore.Video.Media.TITLE, name.substringBeforeLast('.'))
        }.size
    }

    /**
     * single() requires the uri to match exactly one row, so the bare table uri works only while
     * one row exists.
     */
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor = ParcelFileDescriptor.open(
        File(matching(uri).single().getAsString(MediaStore.Video.Media.DATA)), ParcelFileDescriptor.parseMode(mode))

    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0

    /**
     * Gives the mime type of the first matching row, or null when nothing matches.
     */
    override fun getType(uri: Uri) = matching(uri).firstOrNull()?.getAsString(MediaStore.Video.Media.MIME_TYPE)
}

/**
 * A live MPEG-TS channel on 127.0.0.1: it sends [stream], then, as a broadcast goes on, its
 * programme guide every 100 ms until the client closes the connection. ffmpeg acts on a SIGTERM
 * only between the packets it reads; it reads the guide as a new stream, which it does not record.
 */
class LiveChannel(private val stream: ByteArray) : AutoCloseable {
    /**
     * Port 0 lets the system pick a free port. The socket is bound to loopback only, with a
     * backlog of 4.
     */
    private val server = ServerSocket(0, 4, InetAddress.getByName("127.0.0.1"))
    val url = "http://127.0.0.1:${server.localPort}/live.ts"

    init {
        // Daemon threads never keep the test JVM alive. Once close() shuts the server, accept
        // throws, and runCatching turns that into null, which breaks the loop.
        thread(isDaemon = true) {
            while (!server.isClosed) {
                val socket = runCatching { server.accept() }.getOrNull() ?: break
                // Each client is served on its own thread, so a client stuck in the endless guide
                // loop does not block new accepts.
                thread(isDaemon = true) {
                    socket.use {
                        val reader = it.getInputStream().bufferedReader()
                        // Reads past the request line and headers up to the blank line. A null
                        // from a closed stream also ends the loop.
                        while (!reader.readLine().isNullOrEmpty()) Unit
                        // The guide loop ends only when a write fails because the client has gone.
                        // runCatching absorbs that error, and socket.use then closes the
                        // connection.
                        runCatching {
                            val out = it.getOutputStream()
                            // The response headers and the whole stream go out in one write,
                            // before any guide packet.
                            out.write("HTTP/1.1 200 OK\r\nContent-Type: video/mp2t\r\nConnection: close\r\n\r\n".toByteArray() + stream)
                            while (true) out.write(GUIDE).also { Thread.sleep(100) }
                        }
                    }
                }
            }
        }
    }

    /**
     * Only stops new connections. Clients already being served keep receiving guide packets until
     * they disconnect.
     */
    override fun close() = server.close()
}

/** One TS packet of programme guide: an EIT section (service 1, no events) with its CRC. */
private val GUIDE = byteArrayOf(0x4E, 0xF0.toByte(), 15, 0, 1, 0xC1.toByte(), 0, 0, 0, 1, 0, 1, 0, 0x4E).let { section ->
    val crc = section.fold(-1) { c, b -> (1..8).fold(c xor (b.toInt() shl 24)) { x, _ -> if (x < 0) x shl 1 xor 0x04C11DB7 else x shl 1 } }
    (byteArrayOf(0x47, 0x40, 0x12, 0x10, 0) + section + ByteBuffer.allocate(4).putInt(crc).array()).copyOf(188).apply { fill(-1, 23) }
}

/** 8 s of test picture at 10 frames a second as MPEG-TS, made by ffmpeg: longer than the 5 s it probes a live input for. */
fun liveStream(): ByteArray = File.createTempFile("live", ".ts").run {
    // testsrc at 160x120 and 10 frames a second for 8 s gives 80 frames, encoded as mpeg4 into the
    // temp file.
    tool("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "testsrc=size=160x120:rate=10", "-t", "8", "-c:v", "mpeg4", path)
    // The temp file is deleted once its bytes are read, so only the returned array remains.
    readBytes().also { delete() }
}

/** A media file's duration in seconds, as ffprobe reads it. */
fun probe(file: File) = tool("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", file.path).trim().toDouble()

/**
 * stderr is merged into stdout, so the text read includes error messages. All output is read
 * before waitFor, so a full pipe cannot stall the process. A non-zero exit fails check with that
 * output as the message.
 */
private fun tool(vararg command: String) = ProcessBuilder(*command).redirectErrorStream(true).start()
    .let { p -> p.inputStream.bufferedReader().readText().also { check(p.waitFor() == 0) { it } } }

/**
 * A device's MediaMetadataRetriever reads a file's duration from the file. Here ffprobe measures it
 * as the app opens the file and registers it with Robolectric's shadow then, so that files named
 * only while the app runs (the trimmed recording) have theirs too, with no race.
 */
@Implements(MediaMetadataRetriever::class)
class FileDurations : ShadowMediaMetadataRetriever() {
    @Implementation
    override fun setDataSource(context: Context, uri: Uri) {
        // Seconds become whole milliseconds, for example 8.04 s gives "8040". The uri's path is
        // read as the file's path on disk.
        addMetadata(DataSource.toDataSource(context, uri), MediaMetadataRetriever.METADATA_KEY_DURATION,
            (probe(File(uri.path!!)) * 1000).roundToLong().toString())
        // The duration is registered before the shadow's own setDataSource runs, so it is in place
        // for any lookup that follows.
        super.setDataSource(context, uri)
    }
}

/** A few kilobytes standing in for a video file: an mp4 file type box, then filler. */
fun tinyVideo(): ByteArray = byteArrayOf(0, 0, 0, 24) + "ftypmp42".toByteArray() + ByteArray(4000) { (it % 251).toByte() }

/**
 * Parent folders are created first so writeBytes works in a new folder. apply returns the file
 * itself so calls can be chained.
 */
fun File.writeVideo() = apply { parentFile?.mkdirs(); writeBytes(tinyVideo()) }
