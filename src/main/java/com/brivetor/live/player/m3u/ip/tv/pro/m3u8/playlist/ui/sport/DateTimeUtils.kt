/*
 * Formats playback lengths and dates, and converts between the sport API's UTC date strings and
 * this device's clock and calendar.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.sport

import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.App
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * A new SimpleDateFormat is made on every call, so no instance is shared between calls or threads.
 * apiFormat sets UTC, so apiDate's "today" is the UTC day, which can differ from the device's day
 * near midnight. A start_at not in its pattern makes parse throw ParseException.
 */
object DateTimeUtils {

    /** A length in milliseconds as m:ss, or h:mm:ss from one hour up. */
    fun convertDuration(ms: Long): String {
        val hours = TimeUnit.MILLISECONDS.toHours(ms)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(ms) % 60
        // Minutes and seconds wrap at 60: 3,725,000 ms gives 1 hour, 62 % 60 = 2 minutes and 3,725
        // % 60 = 5 seconds, so "1:02:05"; 125,000 ms gives "2:05".
        val seconds = TimeUnit.MILLISECONDS.toSeconds(ms) % 60
        // The hours field appears only from one hour up; below that, the result starts with the
        // minutes, unpadded.
        return if (hours > 0) String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
        else String.format(Locale.US, "%d:%02d", minutes, seconds)
    }

    /** A moment (epoch milliseconds) as a date and time in the user's language. */
    fun formatToDate(epochMs: Long, locale: Locale): String =
        SimpleDateFormat("d MMM yyyy, HH:mm", locale).format(Date(epochMs))

    /** The sport API's dates (UTC): "yyyy-MM-dd" for date_start/date_end/date, and its start_at. */
    private fun apiFormat(pattern: String) =
        SimpleDateFormat(pattern, Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }

    /** The API date [days] days from now (0: today). */
    fun apiDate(days: Int = 0): String =
        apiFormat("yyyy-MM-dd").format(Date(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(days.toLong())))

    /** An event's start_at ("yyyy-MM-dd HH:mm:ss", UTC) as epoch milliseconds. */
    fun startAtMillis(startAt: String): Long = apiFormat("yyyy-MM-dd HH:mm:ss").parse(startAt)!!.time

    /** An event's start time on this device's clock, e.g. "18:30". */
    fun eventTime(startAt: String): String =
        SimpleDateFormat("HH:mm", Locale.US).format(Date(startAtMillis(startAt)))

    /** An event's start day on this device's calendar, e.g. "15 Dec". */
    fun eventDate(startAt: String): String =
        SimpleDateFormat("d MMM", App.locale ?: Locale.getDefault())
            .format(Date(startAtMillis(startAt)))
}
