package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities

import com.tordazo.supremo.supremo.base.Supremo

internal class SplashInterShower(private val activity: SplashActivity) : (Boolean) -> Unit {
    /**
     * Ignores its flag and shows the splash interstitial, navigating afterwards through
     * SplashInterCallback.
     */
    override fun invoke(shown: Boolean) {
        Supremo.showInterWhenLoading(activity, "IPTV6_Splashinter011024_1727784848618", SplashInterCallback(activity))
    }
}
