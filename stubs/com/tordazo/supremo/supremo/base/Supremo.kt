/*
 * Stand-in for the Supremo ad SDK (com.tordazo.supremo), which no registry serves. It shows no
 * ads: every ad call goes on to the app's own callback, posted to the main thread as an ad
 * network's answer would be.
 */
package com.tordazo.supremo.supremo.base

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.nativead.NativeAd
import com.tordazo.supremo.supremo.units.inter.InterstitialAdUnit
import com.tordazo.supremo.supremo.units.native_ad.NativeAdUnitView

object Supremo : InterstitialAdUnit {
    private val main = Handler(Looper.getMainLooper())

    /** Sets the ad units up; onReady gets whether ads can be shown (never, here). */
    fun init(context: Context, onReady: (Boolean) -> Unit) {
        main.post { onReady(false) }
    }

    override fun showInter(activity: Activity, key: String, onClosed: () -> Unit) {
        main.post { onClosed() }
    }

    /** onDone gets whether an interstitial was shown. */
    fun showInterWhenLoading(activity: Activity, key: String, onDone: (Boolean) -> Unit) {
        main.post { onDone(false) }
    }

    fun isNativeAvailable(key: String): Boolean = false

    /** Fills view with the native ad of key: success gets the ad, null when none was loaded (always, here). */
    fun showNative(view: NativeAdUnitView, key: String, success: (NativeAd?) -> Unit, failed: (String) -> Unit) {
        view.setKey(key)
        main.post { success(null) }
    }
}
