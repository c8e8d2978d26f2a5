/*
 * Records a stream to a file through FFmpegKit. Every job runs asynchronously and calls the
 * caller's callback when the session ends, without checking the session's result. startRecording
 * either clips a time window given as "mm:ss" text or copies the whole stream. startCommand runs a
 * raw command string, and stop cancels running FFmpeg sessions.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist

import android.util.Log
import com.arthenica.ffmpegkit.FFmpegKit
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.util.RecordingHelper

class RecordingHelperImpl : RecordingHelper{

    val TAG = "RecordingHelperImpl"

    override fun startRecording(
        url: String,
        startTime: String,
        endTime: String,
        video: String,
        endAction: () -> Unit
    ) {
        Log.d(TAG, " -> startRecording -> url: $url, startTime: $startTime, endTime: $endTime, video: $video")

        // A value of "-1" in either time means no window, so both times must be set to clip;
        // otherwise the whole input is stream-copied.
        if (startTime != "-1" && endTime != "-1") {
            Log.d(TAG, " -> startRecording -> startTime != \"-1\" && endTime != \"-1\"")
            val arguments = getFFmpegArguments(
                url,
                startTime.convertTimeToMilliseconds(),
                endTime.convertTimeToMilliseconds(),
                video
            )
            FFmpegKit.executeWithArgumentsAsync(arguments) { session ->  endAction() }

        } else {
            val arguments = arrayOf("-i", url, "-c", "copy", video)
            FFmpegKit.executeWithArgumentsAsync(arguments) { session ->  endAction() }
        }
    }

    override fun startCommand(command: String, endAction: () -> Unit) {
        FFmpegKit.executeAsync(command) { session ->  endAction() }
    }

    override fun stop() {
        // Called with no session id, FFmpegKit.cancel() stops every running session, not only the
        // last recording.
        FFmpegKit.cancel()
    }

    private fun getFFmpegCommand(
        url: String,
        startTime: Long,
        endTime: Long,
        tempFile: String
    ) : String {
        val startPart = if (startTime <= 0) "" else "-ss '${startTime}ms' "
        val endPart = "-to '${endTime}ms' "
        return "-i $url $startPart$endPart -c copy $tempFile"
    }

    private fun getFFmpegArguments(
        url: String,
        startTime: Long,
        endTime: Long,
        tempFile: String
    ) : Array<String> {
        val arguments = mutableListOf("-i", url)
        // A zero start adds no -ss, so output begins at the input's start. Because -ss and -to
        // come after -i, they apply to the output, and -c copy keeps the codecs without
        // re-encoding. For example, start 90000 and end 120000 give "-i url -ss 90000ms -to
        // 120000ms -c copy file".
        if (startTime > 0) arguments += listOf("-ss", "${startTime}ms")
        arguments += listOf("-to", "${endTime}ms", "-c", "copy", tempFile)
        return arguments.toTypedArray()
    }

    // Parses "mm:ss" into milliseconds
    private fun String.convertTimeToMilliseconds(): Long {
        val parts = split(":")
        // "01:30" gives (1 * 60 + 30) * 1000 = 90000. Text without ":" throws on parts[1].
        return (parts[0].convertNum() * 60 + parts[1].convertNum()) * 1000
    }

    // Keeps only digits; a leading zero means the value is the second digit alone
    private fun String.convertNum() : Long {
        val digits = filter{it.isDigit()}
        // For example, "05" gives 5, "0" alone gives 0, and "12" is parsed whole as 12.
        if (digits[0] == '0')
            return digits.getOrNull(1)?.toString()?.toLong() ?: 0
        return digits.toLong()
    }
}
