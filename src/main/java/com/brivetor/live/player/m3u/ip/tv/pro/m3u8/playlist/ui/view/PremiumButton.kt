/*
 * A ConstraintLayout built through Hilt that inflates its own layout. Once given an activity and a
 * source, it opens the premium screen on tap.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.databinding.ViewPremButtonBinding
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.premium.inapp.PremActivity
import dagger.hilt.android.AndroidEntryPoint

/** The "Premium" button of the app's screens. */
@AndroidEntryPoint(ConstraintLayout::class)
class PremiumButton(context: Context, attrs: AttributeSet?) : Hilt_PremiumButton(context, attrs) {

    init {
        // attachToRoot true adds the inflated views straight into this layout.
        ViewPremButtonBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /** A tap opens the premium screen; source names the place it was opened from. */
    fun setOnClickListener(activity: Activity, source: String) {
        // This lambda resolves to View's own setOnClickListener, not back to this overload.
        setOnClickListener { PremActivity.start(activity, source) }
    }
}
