package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities

import android.view.LayoutInflater
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.SupremoInit
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.databinding.ActivitySplashBinding
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.util.DeepLinkHandler
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.util.preferences.Preferences
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Function reference to the generated binding's inflate, usable wherever a (LayoutInflater) ->
 * binding is expected.
 */
internal val SplashBindingInflater: (LayoutInflater) -> ActivitySplashBinding = ActivitySplashBinding::inflate

@AndroidEntryPoint(ViewBindingActivity::class)
class SplashActivity : Hilt_SplashActivity<ActivitySplashBinding>(SplashBindingInflater) {

    @Inject
    lateinit var deepLinkHandler: DeepLinkHandler

    val preferences by lazy { Preferences(this) }

    override fun onCreate() {
        deepLinkHandler.checkData(intent, this)
        initSplashUnits()
    }

    private fun initSplashUnits() {
        // Passes SplashInterShower as the callback given to initUnits.
        SupremoInit(this).initUnits(
            SplashInterShower(this)
        )
    }
}
