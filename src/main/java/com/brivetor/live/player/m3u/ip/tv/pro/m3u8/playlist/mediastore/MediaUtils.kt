/*
 * Formats a millisecond duration as MM:SS, or as HH:MM:SS from one hour up, and returns empty text
 * when it is under one second.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.mediastore

object MediaUtils {
    fun convertToUiDuration(timeInMilli: Long): String {
        val seconds = timeInMilli / 1000 % 60
        val minutes = timeInMilli / (1000 * 60) % 60
        // Hours wrap at 24, so 90,000,000 ms (25 h) shows as 01:00:00.
        val hours = timeInMilli / (1000 * 60 * 60) % 24

        val timeString = if (hours > 0) {
            String.format("%02d:%02d:%02d", hours, minutes, seconds)
        } else {
            String.format("%02d:%02d", minutes, seconds)
        }

        return if (timeString == "00:00") {
            ""
        } else {
            timeString
        }
    }
}
