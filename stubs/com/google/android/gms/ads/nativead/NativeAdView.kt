/*
 * Stand-in for Google Mobile Ads' NativeAdView (no usable play-services-ads is served): the frame
 * that holds a native ad's views in the native_ad_* layouts. It shows only what the layout puts in
 * it; no ad is ever loaded into it.
 */
package com.google.android.gms.ads.nativead

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Lacks the library's setNativeAd and setHeadlineView.
 */
class NativeAdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs)
