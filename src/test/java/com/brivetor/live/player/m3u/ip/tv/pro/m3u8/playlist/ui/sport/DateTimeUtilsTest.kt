package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.sport

import org.junit.Assert.assertEquals
import org.junit.Test

class DateTimeUtilsTest {
    @Test
    fun lengthsShowHoursOnlyFromOneHourUp() {
        assertEquals("0:05", DateTimeUtils.convertDuration(5_400))
        assertEquals("59:59", DateTimeUtils.convertDuration(3_599_000))
        assertEquals("1:02:05", DateTimeUtils.convertDuration(3_725_000))
    }
}
