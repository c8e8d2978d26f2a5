/*
 * Stand-in for Google Mobile Ads' MediaView (no usable play-services-ads is served): the slot for
 * a native ad's image or video in the native_ad_* layouts. It stays empty.
 */
package com.google.android.gms.ads.nativead

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Lacks the library's setMediaContent and setImageScaleType.
 */
class MediaView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs)
