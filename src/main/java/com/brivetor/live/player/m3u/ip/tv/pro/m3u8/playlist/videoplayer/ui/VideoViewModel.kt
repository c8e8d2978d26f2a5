/*
 * Holds player screen state: an unlock flag, an OffTimer passed in by the caller, and the playback
 * speed. The speed is exposed as a read-only StateFlow fed by setSpeed.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.videoplayer.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.videoplayer.util.OffTimer
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class VideoViewModel(val timer: OffTimer) : ViewModel() {

    var isUnlock = true
    var setPlaybackSpeedJob: Job? = null
    private val _playbackSpeed = MutableStateFlow(1f)
    val playbackSpeed: StateFlow<Float> = _playbackSpeed

    fun setSpeed(speed: Float) {
        // Cancelling the pending job first means that, of quick repeated calls, only the newest
        // speed is sure to be emitted.
        setPlaybackSpeedJob?.cancel()
        setPlaybackSpeedJob = viewModelScope.launch {
            _playbackSpeed.emit(speed)
        }
    }
}
