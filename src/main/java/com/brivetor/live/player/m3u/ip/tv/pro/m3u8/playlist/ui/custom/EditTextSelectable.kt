package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.custom

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * The text field of the full-screen editors: an edit text whose text can be selected, copied and
 * pasted (long press) like any other, placed from the layouts.
 */
class EditTextSelectable @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs)
