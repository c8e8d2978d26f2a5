/*
 * Toggles a title's favorite state through the movies repository on the view model's coroutine
 * scope. Only additions are checked against the stored favorites count, and the result is reported
 * through the caller's two callbacks.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.movies.common

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tordazo.movies.api.data.titles.Titles
import com.tordazo.movies.repository.MoviesRepository
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.App
import kotlinx.coroutines.launch

open class TitlesViewModel(val moviesRepository: MoviesRepository) : ViewModel() {

    /**
     * Removals skip the count check, and processAnyway skips the limit. Both callbacks run inside
     * the coroutine, after the repository calls have finished.
     */
    fun processFavoriteState(title: Titles.Title,
                             processAnyway: Boolean = false,
                             onSuccess: () -> Unit,
                             onError: () -> Unit) {
        viewModelScope.launch {
            if (!title.isFavorite) {
                // Non-premium users may keep only a limited number of favorites
                val count = moviesRepository.getCountFavoriteMovies()
                // Example: with 2 favorites stored, a non-premium add without processAnyway calls
                // onError and changes nothing; with 1 stored, the add goes ahead.
                if (count >= 2 && !App.isPremiumUser() && !processAnyway) {
                    onError()
                    return@launch
                }
            }
            handleTitleFavoriteState(title = title)
            onSuccess()
        }
    }

    /**
     * Branches on the title's own isFavorite flag, so the stored state flips relative to the
     * object that was passed in.
     */
    private suspend fun handleTitleFavoriteState(title: Titles.Title) {
        if (title.isFavorite)
            moviesRepository.removeFavoriteTitle(title)
        else
            moviesRepository.addFavoriteTitle(title)
    }
}
