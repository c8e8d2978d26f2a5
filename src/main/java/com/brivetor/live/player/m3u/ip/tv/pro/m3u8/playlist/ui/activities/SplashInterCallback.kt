package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities

import android.content.Intent
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.onboarding.OnboardingActivity

internal class SplashInterCallback(private val activity: SplashActivity) : (Boolean) -> Unit {
    /**
     * The shown flag is ignored; navigation depends only on isFirstLaunch.
     */
    override fun invoke(shown: Boolean) {
        when {
            // On first launch onboarding opens; otherwise MainActivity opens.
            activity.preferences.isFirstLaunch ->
                activity.startActivity(Intent(activity, OnboardingActivity::class.java))
            else -> MainActivity.start(activity)
        }
    }
}
