/*
 * Stand-in for the Supremo ad SDK's native ad slot: an empty frame that keeps its ad key and
 * shows nothing.
 */
package com.tordazo.supremo.supremo.units.native_ad

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

open class NativeAdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    private var adKey: String? = null

    fun setKey(key: String) {
        adKey = key
    }
}
