package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.recordings

import androidx.lifecycle.ViewModel
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.data.Repository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import torlezo.database.VideoItem

/** Finds the recording that the recording player plays. */
@HiltViewModel
class RecordingPlayerViewModel @Inject constructor(
    private val repository: Repository
) : ViewModel() {

    /** The stored recording with [id], or null when it is gone. */
    fun getRecording(id: Int): VideoItem? = repository.getRecordingVideoList().firstOrNull { it.id == id }
}
