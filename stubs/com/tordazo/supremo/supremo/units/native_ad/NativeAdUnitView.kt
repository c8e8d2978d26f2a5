/*
 * Stand-in for the Supremo ad SDK's native ad unit view: the empty slot of NativeAdView.
 */
package com.tordazo.supremo.supremo.units.native_ad

import android.content.Context
import android.util.AttributeSet

class NativeAdUnitView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    NativeAdView(context, attrs)
