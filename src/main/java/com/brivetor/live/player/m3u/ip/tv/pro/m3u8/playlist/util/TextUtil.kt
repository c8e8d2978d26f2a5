/*
 * matches() tests the whole text against Android's email pattern, not a part of it.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.util

import android.util.Patterns

object TextUtil {

    fun isValidEmail(text: CharSequence): Boolean = Patterns.EMAIL_ADDRESS.matcher(text).matches()
}
