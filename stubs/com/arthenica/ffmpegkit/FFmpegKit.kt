/*
 * Stand-in for FFmpegKit (com.arthenica.ffmpegkit), whose binaries are no longer served. It keeps
 * only what the app calls: executeWithArgumentsAsync, executeAsync and cancel. Each session copies
 * its input ("-i" file or http URL) byte for byte into its output (the last argument) on its own
 * thread, until the input ends or cancel() stops it, then calls back. It does not demux: "-ss" and
 * "-to" are read but not applied, and "-c copy" is what every copy does.
 */
package com.arthenica.ffmpegkit

import java.io.File
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.concurrent.thread

fun interface FFmpegSessionCompleteCallback {
    fun apply(session: FFmpegSession)
}

class FFmpegSession(val arguments: Array<String>) {
    @Volatile
    internal var input: InputStream? = null
    @Volatile
    internal var cancelled = false

    /** 0 when the input was copied to its end, 255 when cancelled, 1 on a failure. */
    @Volatile
    var returnCode: Int? = null
        internal set

    internal fun cancel() {
        cancelled = true
        runCatching { input?.close() }
    }
}

object FFmpegKit {
    private val sessions = CopyOnWriteArrayList<FFmpegSession>()

    fun executeWithArgumentsAsync(arguments: Array<String>, callback: FFmpegSessionCompleteCallback): FFmpegSession {
        val session = FFmpegSession(arguments)
        sessions.add(session)
        thread(isDaemon = true, name = "ffmpeg-session") {
            session.returnCode = runCatching { copy(session) }.getOrElse { if (session.cancelled) 255 else 1 }
            sessions.remove(session)
            callback.apply(session)
        }
        return session
    }

    fun executeAsync(command: String, callback: FFmpegSessionCompleteCallback): FFmpegSession =
        executeWithArgumentsAsync(parseArguments(command), callback)

    /** Cancels every running session. */
    fun cancel() = sessions.forEach { it.cancel() }

    /** Splits a command line as FFmpegKit does: on spaces, keeping quoted parts whole. */
    fun parseArguments(command: String): Array<String> =
        Regex("""'([^']*)'|"([^"]*)"|(\S+)""").findAll(command)
            .map { m -> m.groupValues.drop(1).first { it.isNotEmpty() } }.toList().toTypedArray()

    private fun copy(session: FFmpegSession): Int {
        val args = session.arguments
        val source = args[args.indexOf("-i") + 1]
        val output = File(args.last())
        val input = if (source.startsWith("http://") || source.startsWith("https://")) {
            (URL(source).openConnection() as HttpURLConnection).inputStream
        } else File(source).inputStream()
        session.input = input
        if (session.cancelled) input.close()
        output.outputStream().use { out ->
            val buffer = ByteArray(8192)
            while (true) {
                val read = runCatching { input.read(buffer) }.getOrElse { if (session.cancelled) -1 else throw it }
                if (read < 0) break
                out.write(buffer, 0, read)
                out.flush()
            }
        }
        runCatching { input.close() }
        return if (session.cancelled) 255 else 0
    }
}
