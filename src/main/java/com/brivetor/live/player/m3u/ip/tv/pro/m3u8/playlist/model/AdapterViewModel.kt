/*
 * Keeps the checked rows as one list in LiveData. Each change builds and sets a new list rather
 * than altering the old one.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.data.EditAdapterModel
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.data.PlaylistItemUI
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import torlezo.database.ChannelItem
import torlezo.database.VideoItem

/** The rows checked in a list's select mode, for share, delete and rename. */
@HiltViewModel
class AdapterViewModel @Inject constructor() : ViewModel() {
    private val _selected = MutableLiveData<List<EditAdapterModel>>(emptyList())
    val selected: LiveData<List<EditAdapterModel>> = _selected

    fun checkItem(
        isChecked: Boolean,
        playlist: PlaylistItemUI? = null,
        item: ChannelItem? = null,
        videoItem: VideoItem? = null
    ) {
        // Drops every entry whose playlist file id, channel id or video id matches the incoming
        // one. An absent argument compares with -1, so it matches nothing unless an id is -1.
        // Checking therefore replaces an entry instead of duplicating it, and unchecking removes
        // it. For example, checking channel 5 twice leaves one entry, and unchecking it then
        // leaves none.
        val others = _selected.value.orEmpty().filterNot {
            it.iptvItemUI?.menuDrawerItem?.ipTvFile?.id == (playlist?.menuDrawerItem?.ipTvFile?.id ?: -1) ||
                    it.channelItem?.id == (item?.id ?: -1) || it.videoItem?.id == (videoItem?.id ?: -1)
        }
        // Assigning value uses setValue, so this must run on the main thread.
        _selected.value = if (isChecked) others + EditAdapterModel(playlist, item, videoItem) else others
    }

    fun clearSelection() {
        _selected.value = emptyList()
    }
}
