/*
 * Hides the soft keyboard from an activity.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.util

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager

object FragmentUtil {

    fun hideKeyBoard(activity: Activity) {
        // With no focused view, the decor view still supplies the window token the call needs.
        val view = activity.currentFocus ?: activity.window.decorView
        val keyboard = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        keyboard.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
