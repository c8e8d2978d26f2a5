/*
 * Declares the Koin module that provides one shared RecordingHelper, built through reflection, and
 * one shared RemoteConfig.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist

import android.util.Log
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.util.RecordingHelper
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.util.firebase.RemoteConfig
import org.koin.dsl.module

val mainModule = module(createdAtStart = false) {

    // The recording implementation is loaded by reflection through its no-arg constructor
    single<RecordingHelper> { Class.forName("com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.RecordingHelperImpl")
        .kotlin.also { Log.d("SDJGSDF", "-------> ${it.simpleName}") }
        .constructors.first{it.parameters.isEmpty()}
        .call() as RecordingHelper}

    // This overrides the module's lazy default, so RemoteConfig is built when Koin starts, while
    // RecordingHelper waits until it is first requested.
    single(createdAtStart = true) { RemoteConfig() }
}
