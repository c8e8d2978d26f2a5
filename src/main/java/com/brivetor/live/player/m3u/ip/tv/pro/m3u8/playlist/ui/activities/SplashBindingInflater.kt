package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities

import android.view.LayoutInflater
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.databinding.ActivitySplashBinding

/**
 * Function reference to the generated binding's inflate, usable wherever a (LayoutInflater) ->
 * binding is expected.
 */
internal val SplashBindingInflater: (LayoutInflater) -> ActivitySplashBinding = ActivitySplashBinding::inflate
