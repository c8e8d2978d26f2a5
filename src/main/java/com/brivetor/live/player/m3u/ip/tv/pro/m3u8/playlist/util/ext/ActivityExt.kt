/*
 * Small extensions for leaving the app, paging a ViewPager2, rounding and opening the app's
 * settings.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.util.ext

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.pow
import kotlin.math.roundToLong

/** Closes every screen of the app's task. */
fun exit(activity: Activity) {
    activity.finishAffinity()
}

/**
 * With 3 items the last index is 2, so page 2 can't move on. With no adapter the limit is -1,
 * which gives false.
 */
fun ViewPager2.canMoveNext(): Boolean = currentItem < (adapter?.itemCount ?: 0) - 1

fun ViewPager2.nextPage() {
    currentItem += 1
}

fun Double.round(decimals: Int): Double {
    val factor = 10.0.pow(decimals)
    // 1.2345 with 2 decimals gives 123.45, which rounds to 123 and then divides to 1.23.
    return (this * factor).roundToLong() / factor
}

/** Opens this app's page in the system settings. */
fun Context.openSettings() {
    // NEW_TASK lets a context that is not an activity start the screen.
    startActivity(
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    )
}
