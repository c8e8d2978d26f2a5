/*
 * The flow is cold: each collector asks Koin for a RecordingHelper afresh and gets exactly one
 * Downloaded state, then completion.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.util

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * The recording part of the app. It is built into this app, so it is Downloaded at once, with the
 * RecordingHelper that Koin's mainModule loads.
 */
class RecordingModule @Inject constructor() : KoinComponent {
    val module: Flow<ModuleState> = flow {
        emit(ModuleState.Downloaded(get<RecordingHelper>()))
    }
}
