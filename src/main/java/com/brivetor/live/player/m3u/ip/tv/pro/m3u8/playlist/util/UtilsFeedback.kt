/*
 * Helpers for the feedback form: the complaint list, a once-a-day send limit, cleaning of a text
 * value, a shake animation for bad fields and a symbol check.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.util

import android.content.Context
import android.view.View
import android.view.animation.CycleInterpolator
import android.view.animation.TranslateAnimation
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.R
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.tools.PrefUtils

object UtilsFeedback {

    /**
     * 24 h × 60 min × 60 s × 1000 ms = 86,400,000 ms.
     */
    private const val DAY_MILLIS = 24 * 60 * 60 * 1000L

    /** Letters, digits, spaces and ordinary sentence punctuation; anything else is a special symbol. */
    private val specialSymbol = Regex("[^\\p{L}\\p{N}\\s.,!?;:'\"()\\-]")

    /** The complaints the user can pick, in the order of the hints. */
    fun getDataComplain(context: Context): ArrayList<String> = arrayListOf(
        context.getString(R.string.hint_1),
        context.getString(R.string.hint_2),
        context.getString(R.string.hint_3),
        context.getString(R.string.hint_4),
        context.getString(R.string.hint_5),
        context.getString(R.string.hint_6)
    )

    /** True when no feedback was sent during the last day. */
    fun checkTimeLastFeedback(prefUtils: PrefUtils): Boolean =
        System.currentTimeMillis() - prefUtils.getTimeLastFeedback() >= DAY_MILLIS

    /** A missing extra arrives as the text "null"; it means no text. */
    fun checkEmptyText(text: String): String = if (text == "null") "" else text

    /** Shakes the field sideways to point at the error. */
    fun startAnimationException(view: View) {
        // 8 dp in pixels: on a density of 2.0 that is 16 px.
        val shift = 8 * view.resources.displayMetrics.density
        view.startAnimation(TranslateAnimation(0f, shift, 0f, 0f).apply {
            duration = 500
            // The cycle interpolator swings the offset between -shift and +shift four times in 500
            // ms and ends at 0, so the view comes back to its place.
            interpolator = CycleInterpolator(4f)
        })
    }

    /** True when the text holds no special symbols. */
    fun validateSpecialsSymbols(text: String): Boolean = !specialSymbol.containsMatchIn(text)
}
