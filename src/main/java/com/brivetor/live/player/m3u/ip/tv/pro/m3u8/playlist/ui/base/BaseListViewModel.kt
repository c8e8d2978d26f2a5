/*
 * Holds a list screen's search text in two forms, and search() updates both together.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The search text of a list screen: query is the LIKE pattern for the paged SQL, searchFlow the
 * plain text for in-memory filters.
 */
open class BaseListViewModel : ViewModel() {
    /**
     * "%%" matches every row, so the list is unfiltered before any search.
     */
    private val _query = MutableLiveData<String?>("%%")
    val query: LiveData<String?> = _query

    private val _searchFlow = MutableStateFlow("")
    val searchFlow: Flow<String> = _searchFlow

    fun search(text: String) {
        // For "news" this sets "%news%"; an empty text gives "%%" again, which matches everything.
        _query.value = "%$text%"
        _searchFlow.value = text
    }
}
