package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.movies.fragment.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.tordazo.movies.api.data.titles.Titles
import com.tordazo.movies.repository.MoviesRepository
import com.tordazo.movies.utils.Resource
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.movies.common.TitlesViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class SearchMoviesViewModel @Inject constructor(
    moviesRepository: MoviesRepository
) : TitlesViewModel(moviesRepository) {
    /**
     * StateFlow drops a repeated equal query, so searching the same text again does not restart
     * paging.
     */
    private val _searchQueryStateFlow = MutableStateFlow("")
    private val _loadingPageStateFlow = MutableStateFlow(1)
    private val _titlesStateFlow = MutableStateFlow<Resource<Titles>>(Resource.Loading())
    var isLastPage = false
        private set
    var isLoading = false
        private set
    private var lastSuccessResponse: Resource.Success<Titles>? = null
    /** Collects the requested pages; each page is loaded in a child of it. */
    private var pageLoads: Job? = null

    init {
        viewModelScope.launch {
            resetPages()
            // Every new query restarts paging and is handed to the repository
            launch {
                _searchQueryStateFlow.collect {
                    resetPages()
                    moviesRepository.setSearchQuery(it)
                }
            }
            // Every requested page is loaded and published to the titles flow
            pageLoads = launch {
                _loadingPageStateFlow.collect {
                    // Each page is collected in its own coroutine, so a long search flow does not
                    // stop later page numbers from being received.
                    launch {
                        moviesRepository.searchTitlesFlow(it).collect {
                            isLoading = it is Resource.Loading
                            _titlesStateFlow.emit(it)
                            // The latest success supplies the next page number.
                            if (it is Resource.Success) lastSuccessResponse = it
                        }
                    }
                }
            }
        }
    }

    fun searchTitles(query: String) {
        viewModelScope.launch {
            _searchQueryStateFlow.emit(query)
        }
    }

    fun getTitlesLiveData(): LiveData<Resource<Titles>> {
        return _titlesStateFlow.asLiveData()
    }

    fun loadNextPage() {
        viewModelScope.launch {
            emitNextPage()
        }
    }

    private suspend fun emitNextPage() {
        // Paging continues only from a successful response; before one arrives, this does nothing.
        val lastSuccessResponse = this.lastSuccessResponse ?: return
        val nextPage = lastSuccessResponse.data.nextPage
        this.isLastPage = nextPage == null
        // After the last page there is nothing to ask for.
        _loadingPageStateFlow.emit(nextPage ?: return)
    }

    private suspend fun resetPages() {
        // Later pages belong to the previous query: their loads stop. Page 1 follows the query.
        if (_loadingPageStateFlow.value != 1) pageLoads?.cancelChildren()
        lastSuccessResponse = null
        _loadingPageStateFlow.emit(1)
        isLoading = true
        isLastPage = false
    }
}
