package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.data.Repository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

@HiltViewModel
class MainViewModel @Inject constructor(private val repository: Repository) : ViewModel() {

    /** How many playlists are stored, read once off the main thread. */
    fun getPlayListsCount(): LiveData<Int> = liveData(Dispatchers.IO) {
        emit(repository.getPlayListsCount())
    }
}
