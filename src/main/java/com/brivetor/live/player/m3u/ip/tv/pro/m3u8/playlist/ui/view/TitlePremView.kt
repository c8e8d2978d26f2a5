/*
 * Lays out two text views, built in code, in a vertical column; setPlan fills them.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.R

/** One plan on the premium screen: its name over its price. The chosen plan is the selected one. */
class TitlePremView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val title = TextView(context).apply {
        setTextColor(ContextCompat.getColor(context, R.color.main_text_color))
        // typeface here is the TextView's current one, so only the bold style is added to it.
        setTypeface(typeface, Typeface.BOLD)
        // A float textSize is in sp, so it follows the user's font scale.
        textSize = 16f
    }

    private val price = TextView(context).apply {
        setTextColor(ContextCompat.getColor(context, R.color.prem_muted_text))
        textSize = 14f
    }

    init {
        orientation = VERTICAL
        addView(title)
        addView(price)
    }

    /**
     * Both views start empty, so nothing shows until this is called.
     */
    fun setPlan(title: String, price: String) {
        this.title.text = title
        this.price.text = price
    }
}
