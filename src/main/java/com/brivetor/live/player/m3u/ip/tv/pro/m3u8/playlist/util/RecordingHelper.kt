/*
 * Each start call takes an endAction to run when the work ends; stop takes none.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.util

/** Records a stream to a video file; the recording module implements it. */
interface RecordingHelper {
    fun startRecording(url: String, startTime: String, endTime: String, video: String, endAction: () -> Unit)
    fun startCommand(command: String, endAction: () -> Unit)
    fun stop()
}
