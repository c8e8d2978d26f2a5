/*
 * Stand-in for Google Mobile Ads' NativeAd (no usable play-services-ads is served): the type of a
 * loaded native ad, which the Supremo stand-in never hands out.
 */
package com.google.android.gms.ads.nativead

/**
 * Declares none of the library's methods.
 */
abstract class NativeAd
