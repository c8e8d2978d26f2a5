/*
 * Pages through titles from the repository and exposes genres, the selected genre, the sort and
 * page results as LiveData. Page numbers go into a shared flow, and a collector started in init
 * fetches each page and republishes every resource into a state flow, remembering the last
 * success. Choosing a genre or sort restarts paging at page 1, while loadNextPage requests the
 * page after the last success.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.movies.fragment.movies

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.tordazo.movies.api.data.genres.Genre
import com.tordazo.movies.api.data.titles.Sort
import com.tordazo.movies.api.data.titles.Titles
import com.tordazo.movies.repository.MoviesRepository
import com.tordazo.movies.utils.Resource
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.movies.common.TitlesViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

@HiltViewModel
class MoviesViewModel @Inject constructor(
    moviesRepository: MoviesRepository
):TitlesViewModel(moviesRepository) {

    fun getSelectedSortLiveData(): LiveData<Sort?> {
        return moviesRepository.sortFlow.asLiveData()
    }

    var isLastPage = false
        private set

    var isLoading = false
        private set

    val selectedGenreLiveData: LiveData<Genre?> = moviesRepository.selectedGenreFlow.asLiveData()

    val genresLiveData: LiveData<Resource<List<Genre>>> = moviesRepository.genres.asLiveData()
    /**
     * Each read calls asLiveData again, so every access returns a new LiveData over the same state
     * flow.
     */
    val titlesLiveData: LiveData<Resource<Titles>> get() = _titlesStateFlow.asLiveData()

    fun selectGenre(genre: Genre) {
        resetPages()
        viewModelScope.launch {
            moviesRepository.selectGenre(genre)
        }
    }

    fun getFavoriteTitles(): List<Titles.Title> {
        // Blocks the calling thread until the repository returns the favorites.
        return runBlocking {
            moviesRepository.getFavoriteTitles()
        }
    }

    private var lastSuccessResponse: Resource.Success<Titles>? = null

    fun loadNextPage() {
        viewModelScope.launch {
            emitNextPage()
        }
    }

    /**
     * Has no replay, so a page number reaches only collectors that are subscribed when it is
     * emitted.
     */
    private val _loadingPageSharedFlow = MutableSharedFlow<Int>()

    private val _titlesStateFlow = MutableStateFlow<Resource<Titles>>(Resource.Loading())

    init {
        viewModelScope.launch {
            // Every requested page number starts loading that page's titles
            launch {
                _loadingPageSharedFlow.collect { page ->
                    launch {
                        // Each page is collected in its own child coroutine, so fetches for
                        // several pages can run at once and all write to the same state flow.
                        moviesRepository.getTitles(page).collect { resource ->
                            isLoading = (resource is Resource.Loading)
                            _titlesStateFlow.emit(resource)
                            if (resource is Resource.Success) {
                                // Only successes are kept, so the next page is always derived from
                                // the latest successful result.
                                lastSuccessResponse = resource
                            }
                        }
                    }
                }
            }
            resetPages()
        }
    }

    private suspend fun emitNextPage() {
        // Before any success, for example just after a reset, nothing is requested.
        val response = lastSuccessResponse?: return
        val nextPage = response.data.nextPage
        // Records whether the last successful response had no next page; then there is nothing to ask for.
        isLastPage = (nextPage == null)
        // If nextPage is 3, page 3 is emitted; if it is null, the method returns without emitting.
        _loadingPageSharedFlow.emit(nextPage?: return)
    }

    private fun resetPages() {
        viewModelScope.launch {
            lastSuccessResponse = null
            _loadingPageSharedFlow.emit(1)
        }
        // These flags are set synchronously, before the launched coroutine runs.
        isLoading = true
        isLastPage = false
    }

    fun setSort(sort: Sort) {
        resetPages()
        viewModelScope.launch {
            moviesRepository.setSort(sort)
        }
    }
}
