/*
 * Publishes the repository's favorite titles as LiveData and pushes search text into the
 * repository from the view-model scope. Resetting sends an empty query through that same path.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.movies.fragment.favorites

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.tordazo.movies.api.data.titles.Titles
import com.tordazo.movies.repository.MoviesRepository
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.movies.common.TitlesViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class FavoritesViewModel @Inject constructor(
    moviesRepository: MoviesRepository,
) : TitlesViewModel(moviesRepository) {

    /**
     * asLiveData collects the flow only while the LiveData has active observers, so the list
     * follows each repository emission during that time.
     */
    val favoriteMoviesLiveData: LiveData<List<Titles.Title>> = moviesRepository.favoriteTitles.asLiveData()

    fun searchFavorites(query: String) {
        // Because this runs in viewModelScope, a pending query update is cancelled if the
        // ViewModel is cleared.
        viewModelScope.launch {
            moviesRepository.setSearchFavoritesQuery(query)
        }
    }

    fun resetFilters() {
        searchFavorites("")
    }

}
