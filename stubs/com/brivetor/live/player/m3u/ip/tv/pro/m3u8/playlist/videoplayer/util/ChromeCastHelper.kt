/*
 * Reports a cast session that never starts: nothing writes the play, progress or position flows,
 * so collectors get only null, false and null.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.videoplayer.util

import android.app.Application
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The cast session the local player follows. Stand-in for Google Cast: no cast device can be found
 * here, so no session ever starts. The state stays [CastState.non], the local player keeps
 * playing, and play/pause always leave it to the local player.
 */
class ChromeCastHelper(val app: Application) {

    /** The Cast session listener's callbacks, and non before any of them. */
    enum class CastState {
        non, onSessionStarting, onSessionStarted, onSessionStartFailed, onSessionEnding, onSessionEnded,
        onSessionResuming, onSessionResumed, onSessionResumeFailed, onSessionSuspended
    }

    private val _castStateFlow = MutableStateFlow(CastState.non)
    val castStateFlow: Flow<CastState> = _castStateFlow

    private val playState = MutableStateFlow<Boolean?>(null)
    private val castProgressActive = MutableStateFlow(false)

    /** Position and length (ms) of the video on the cast device; null without a session. */
    val currentPositionState: Flow<Pair<Int, Int>?> = MutableStateFlow(null)

    fun isSessionActive(): Boolean = castProgressActive.value

    fun isPlayState(): Flow<Boolean?> = playState

    fun isCastProgressActive(): StateFlow<Boolean> = castProgressActive

    /** True when the local player should play too (always, without a session). */
    fun play(): Boolean = true

    /** True when the local player should pause too (always, without a session). */
    fun pause(): Boolean = true

    fun seekTo(position: Long) = Unit

    fun destroy() {
        _castStateFlow.value = CastState.non
    }
}
