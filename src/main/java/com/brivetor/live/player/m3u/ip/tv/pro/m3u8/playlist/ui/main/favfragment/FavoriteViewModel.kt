package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.main.favfragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.data.Repository
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.data.Task
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import torlezo.database.ChannelItem

@HiltViewModel
class FavoriteViewModel @Inject constructor(val repository: Repository) : ViewModel() {

    fun renameFavouriteChannel(channelItem: ChannelItem, name: String): LiveData<Task<*>> = liveData {
        emit(Task.Loading("Rename channel ..."))
        try {
            channelItem.channelName = name
            repository.updateChannel(channelItem)
            emit(Task.Success(name))
        } catch (e: Exception) {
            emit(Task.Error(e))
        }
    }
}
