package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.main.favfragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.data.Repository
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.data.Task
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.base.BaseListViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch
import torlezo.database.ChannelItem

@HiltViewModel
class FavoriteViewModel @Inject constructor(val repository: Repository) : BaseListViewModel() {

    /** Favourite channels of every playlist, narrowed by the search text. */
    @OptIn(ExperimentalCoroutinesApi::class)
    val favorites: LiveData<List<ChannelItem>> = searchFlow
        .flatMapLatest { text ->
            if (text.isBlank()) repository.getFavoritesChannels(ORDER)
            else repository.getFavoritesChannels("%$text%", ORDER)
        }
        .asLiveData()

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

    /** Saves the channel's favourite flag as it is now. */
    fun updateChannel(channelItem: ChannelItem) {
        viewModelScope.launch { repository.updateChannel(channelItem) }
    }

    private companion object {
        const val ORDER = "ch.channelName ASC"
    }
}
