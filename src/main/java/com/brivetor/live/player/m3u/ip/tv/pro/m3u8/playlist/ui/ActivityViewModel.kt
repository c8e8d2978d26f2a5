/*
 * Holds a single LiveData string that starts empty, so observers first see "" and then each text
 * passed to search.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/** What a screen shares with the list fragments it hosts: the text typed in its search box. */
@HiltViewModel
class ActivityViewModel @Inject constructor() : ViewModel() {
    private val _searchText = MutableLiveData("")
    val searchText: LiveData<String> = _searchText

    fun search(text: String) {
        // setValue is used, so search must be called on the main thread.
        _searchText.value = text
    }
}
