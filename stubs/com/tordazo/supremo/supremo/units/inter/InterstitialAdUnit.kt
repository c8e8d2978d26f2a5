/*
 * Stand-in for the Supremo ad SDK's interstitial unit (Supremo is one).
 */
package com.tordazo.supremo.supremo.units.inter

import android.app.Activity

interface InterstitialAdUnit {
    fun showInter(activity: Activity, key: String, onClosed: () -> Unit)
}
