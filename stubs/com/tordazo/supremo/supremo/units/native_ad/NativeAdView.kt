/*
 * Stand-in for the Supremo ad SDK's native ad slot: an empty frame that shows nothing.
 */
package com.tordazo.supremo.supremo.units.native_ad

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

open class NativeAdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    fun setKey(key: String) = Unit
}
