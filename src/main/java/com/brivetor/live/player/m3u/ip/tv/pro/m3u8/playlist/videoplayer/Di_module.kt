/*
 * Koin module that wires the video player's dependencies: volume control, the Cast helper, one
 * ExoPlayer and the preferences file are singletons, while OffTimer is rebuilt per request.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.videoplayer

import android.content.Context
import com.google.android.exoplayer2.ExoPlayer
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.videoplayer.ui.VideoViewModel
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.videoplayer.util.ChromeCastHelper
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.videoplayer.util.OffTimer
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.videoplayer.util.VolumeController
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val videoModule = module {
    single { VolumeController(androidContext()) }
    single { ChromeCastHelper(androidApplication()) }
    // Single, so every consumer receives the same player and shares its state.
    single { ExoPlayer.Builder(androidApplication()).build() }
    // Factory, so each injection gets its own timer.
    factory { OffTimer() }
    single { androidApplication().getSharedPreferences("USER PREFS", Context.MODE_PRIVATE) }
    // get() resolves the constructor argument by type from the Koin graph.
    viewModel { VideoViewModel(get()) }
}
