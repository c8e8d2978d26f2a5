package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.main.homefragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.data.Repository
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.base.BaseListViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch
import torlezo.database.ChannelItem

/** The current playlist's channels, narrowed by the search text and in the chosen order. */
@HiltViewModel
class HomeViewModel @Inject constructor(private val repository: Repository) : BaseListViewModel() {

    private val order = MutableStateFlow(ORDER_PLAYLIST)

    /** Channels show in a grid rather than a list. */
    var isGrid = false

    @OptIn(ExperimentalCoroutinesApi::class)
    val channels: LiveData<List<ChannelItem>> = searchFlow.combine(order) { text, order -> text to order }
        .flatMapLatest { (text, order) ->
            if (text.isBlank()) repository.getHomeChannels(order)
            else repository.getHomeChannels("%$text%", order)
        }
        .asLiveData()

    fun sort(order: String) {
        this.order.value = order
    }

    /** Saves the channel as it is now (favourite flag, name). */
    fun updateChannel(channelItem: ChannelItem) {
        viewModelScope.launch { repository.updateChannel(channelItem) }
    }

    companion object {
        const val ORDER_PLAYLIST = "ch.id ASC"
        const val ORDER_NAME_ASC = "ch.channelName ASC"
        const val ORDER_NAME_DESC = "ch.channelName DESC"
    }
}
