package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities

import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.SupremoInit

internal fun SplashActivity.initSplashUnits() {
    // Passes SplashInterShower as the callback given to initUnits.
    SupremoInit(this).initUnits(
        SplashInterShower(this)
    )
}
