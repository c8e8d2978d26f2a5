/*
 * Serves one video over HTTP on port 8080 so a player can stream it from a local address.
 * playVideo stores the first stream, the total length and a factory for new streams, picks the
 * MIME type from the name's extension, then starts the server. serve routes each request: a
 * request with no Range header, or with "bytes=0-", gets the whole body with status 200. Any other
 * range gets a 206 response read from a new stream that skips to the start offset. The factory
 * must be set before requests arrive, because later full requests and every range request call it.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.videoplayer.util

import android.util.Log
import fi.iki.elonen.NanoHTTPD
import java.io.BufferedInputStream
import java.io.IOException
import java.io.InputStream
import java.net.Socket
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class WebServer : NanoHTTPD(8080) {
    /**
     * Stream handed over by playVideo; the first full response uses it and clears it.
     */
    private var inputStream: BufferedInputStream? = null
    var type: String = "video/mpeg"
    /**
     * Length of the whole video in bytes, used as the full response length and as the upper bound
     * for ranges.
     */
    var totalBytes: Long = 0
    var currentResponse: Response? = null
    var createInputStream: (() -> InputStream)? = null
    val mainScope = CoroutineScope(Dispatchers.Main)

    override fun closeAllConnections() {
        super.closeAllConnections()
    }

    override fun createClientHandler(
        finalAccept: Socket,
        inputStream: InputStream
    ): ClientHandler {
        return super.createClientHandler(finalAccept, inputStream)
    }

    override fun stop() {
        super.stop()
    }

    @Throws(IOException::class)
    fun playVideo(
        fileInputStream: BufferedInputStream,
        totalBytes: Long,
        name: String,
        createInputStream: () -> InputStream,
    ) {
        this.inputStream = fileInputStream
        this.totalBytes = totalBytes
        this.createInputStream = createInputStream
        // Set before start() so the very first request already gets the right type.
        this.type = getType(name)
        Log.d("SDJKLGJSCC", "---------> $type")
        start()
    }

    private fun getType(name: String): String {
        // Takes the text after the last dot; with no dot lastIndexOf is -1, so the whole name is
        // compared, e.g. "clip" falls to the default.
        val type = name.substring(name.lastIndexOf('.') + 1)
        return when (type) {
            "mp4" -> "video/mp4"
            "mov" -> "video/quicktime"
            "webm" -> "video/webm"
            else -> "video/mpeg"
        }
    }

    override fun serve(session: IHTTPSession): Response {
        val rangeHeader = session.headers["range"]

        return if (rangeHeader == null) {
            responseVideoStream(type)
        } else if (rangeHeader == "bytes=0-") {
            responseVideoStream(type)
        } else {
            getPartialResponse(rangeHeader, type)
        }
    }

    private fun responseVideoStream(type: String): Response {
        // The given stream serves the first full request; each later one reads a new stream.
        val stream = inputStream.also { inputStream = null } ?: createInputStream!!.invoke()
        return newFixedLengthResponse(
            Response.Status.OK,
            type,
            stream,
            totalBytes
        ).apply {
            addHeader("Accept-Ranges", "bytes")
        }
    }

    private fun getPartialResponse(
        rangeHeader: String,
        type: String,
    ): Response {
        var start: Long
        var end: Long
        // For example "bytes=100-199" becomes "100-199"; the header is expected to begin with
        // "bytes=".
        val rangeValue = rangeHeader.trim { it <= ' ' }.substring("bytes=".length)
        val fileLength = totalBytes

        // Suffix form asks for the last N bytes: "-500" on a 10000-byte file gives start 9500 and
        // end 9999.
        if (rangeValue.startsWith("-")) {
            end = fileLength - 1
            start = fileLength - rangeValue.substring(1).toLong()
        } else {
            val range = rangeValue.split("-")
            start = range[0].toLong()
            // An open end such as "100-" runs to the last byte, fileLength - 1.
            end = if (range.size > 1 && range[1].isNotEmpty()) {
                range[1].toLong()
            } else {
                fileLength - 1
            }
        }
        // Clamps the end to the last byte, so "0-99999" on 10000 bytes becomes 0-9999.
        if (end > fileLength - 1) {
            end = fileLength - 1
        }
        val contentLength: Long

        val fileStream = createInputStream!!.invoke()
        val response =
            if (start <= end) {
                // Both bounds are inclusive, so "100-199" gives 100 bytes.
                contentLength = end - start + 1
                try {
                    fileStream.skip(start)
                } catch (throwable: Throwable) {
                }
                newFixedLengthResponse(
                    Response.Status.PARTIAL_CONTENT,
                    "video/mpeg",
                    fileStream,
                    contentLength
                )
            } else {
                // A start past the end closes the unused stream and returns status 500 with no
                // body.
                fileStream.close()
                return newChunkedResponse(Response.Status.INTERNAL_ERROR, MIME_HTML, null)
            }

        // Announces the slice and the total, e.g. "bytes 100-199/10000".
        response.addHeader(
            "Content-Range",
            "bytes $start-$end/$fileLength"
        )
        response.addHeader("Content-Type", type)
        response.addHeader("Accept-Ranges", "bytes")
        return response
    }
}
