/*
 * Two entry points for the premium offer, each named for the screen before it.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui

/** Where the premium offer was opened from: after onboarding it leads on to the guide, elsewhere it just closes. */
enum class Screen {
    ONBOARDING,
    IN_APP
}
