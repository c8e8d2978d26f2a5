/*
 * Wraps Supremo.init for one activity; only the activity's application context is passed on, and
 * onReady is forwarded unchanged.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist

import android.app.Activity
import com.tordazo.supremo.supremo.base.Supremo

/** Sets the ad units up for the app, then calls onReady with whether ads are available. */
class SupremoInit(private val activity: Activity) {
    fun initUnits(onReady: (Boolean) -> Unit) {
        Supremo.init(activity.applicationContext, onReady)
    }
}
