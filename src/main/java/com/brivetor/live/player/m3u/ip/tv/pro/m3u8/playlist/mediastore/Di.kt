/*
 * Registers a Koin module with one shared AppMediaStore built from the Android context, and one
 * shared AppFileObserver whose constructor argument Koin resolves from the module graph.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.mediastore

import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val mediaStoreModuleDi = module {
    single { AppMediaStore(androidContext()) }
    single { AppFileObserver(get()) }
}
