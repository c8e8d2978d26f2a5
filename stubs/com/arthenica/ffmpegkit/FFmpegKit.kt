/*
 * Stand-in for FFmpegKit (com.arthenica.ffmpegkit), whose binaries are no longer served. It keeps
 * only what the app calls: executeWithArgumentsAsync, executeAsync and cancel. Each session runs
 * Debian's ffmpeg program with the app's arguments (a command string is split as FFmpegKit splits
 * it, quotes removed), plus -nostdin and -y so that it runs unattended. ffmpeg's output goes to the
 * log (tag "ffmpeg-kit"), as FFmpegKit's does; the callback runs on the session's own thread when
 * the process ends. cancel() sends every running ffmpeg SIGTERM, on which it finishes its output
 * (an mp4 gets its index), and returns at once: each session's callback runs when its ffmpeg ends.
 */
package com.arthenica.ffmpegkit

import android.util.Log
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.concurrent.thread

fun interface FFmpegSessionCompleteCallback {
    fun apply(session: FFmpegSession)
}

/**
 * The session holds only its process, with none of FFmpegKit's return code, state or session id;
 * creating it starts ffmpeg at once and throws when no ffmpeg program can be run.
 */
class FFmpegSession internal constructor(arguments: Array<String>) {
    internal val process: Process =
        ProcessBuilder(listOf("ffmpeg", "-nostdin", "-y") + arguments).redirectErrorStream(true).start()
}

object FFmpegKit {
    private val sessions = CopyOnWriteArrayList<FFmpegSession>()

    fun executeWithArgumentsAsync(arguments: Array<String>, callback: FFmpegSessionCompleteCallback): FFmpegSession {
        val session = FFmpegSession(arguments)
        sessions.add(session)
        thread(isDaemon = true, name = "ffmpeg-session") {
            session.process.inputStream.bufferedReader().forEachLine { Log.i("ffmpeg-kit", it) }
            session.process.waitFor()
            sessions.remove(session)
            callback.apply(session)
        }
        return session
    }

    fun executeAsync(command: String, callback: FFmpegSessionCompleteCallback): FFmpegSession =
        executeWithArgumentsAsync(parseArguments(command), callback)

    /**
     * Ends every running session as ffmpeg ends cleanly (SIGTERM, sent through the process handle,
     * which leaves its last output to the log), without waiting for it.
     */
    fun cancel() = sessions.forEach { it.process.toHandle().destroy() }

    /** Splits a command line as FFmpegKit does: on spaces, keeping quoted parts whole. */
    private fun parseArguments(command: String): Array<String> =
        Regex("""'([^']*)'|"([^"]*)"|(\S+)""").findAll(command)
            .map { match -> match.groupValues.drop(1).first { it.isNotEmpty() } }.toList().toTypedArray()
}
