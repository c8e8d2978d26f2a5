/*
 * Holds shared UI state for the movies screen as state flows that observers read as LiveData:
 * bottom navigation visibility, title text and colour resource ids, and toolbar mode. Setters emit
 * from viewModelScope, so updates arrive asynchronously and stop once the view model is cleared.
 * It also stores an optional click callback and can reset the repository's genre selection.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.movies

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.tordazo.movies.api.data.genres.Genre
import com.tordazo.movies.repository.MoviesRepository
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.R
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.movies.common.ToolbarState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class MoviesActivityViewModel @Inject constructor(
    private val moviesRepository: MoviesRepository
) : ViewModel() {

    /**
     * Starts visible. A StateFlow ignores an emitted value equal to its current one, so repeating
     * a visibility sends observers nothing.
     */
    private val _bottomNavigationViewVisibilityStateFlow = MutableStateFlow(true)
    /**
     * Each read builds a new LiveData, which gives a new observer the flow's current value.
     */
    val bottomNavigationViewVisibilityLiveData: LiveData<Boolean>
        get() = _bottomNavigationViewVisibilityStateFlow.asLiveData()

    fun setBottomNavigationVisibility(isVisible: Boolean) {
        viewModelScope.launch { _bottomNavigationViewVisibilityStateFlow.emit(isVisible) }
    }

    private val _titleTextStateFlow = MutableStateFlow(DEFAULT_ACTIVITY_TITLE)
    val titleTextLiveData: LiveData<Int>
        get() = _titleTextStateFlow.asLiveData()

    fun setActivityTitle(@StringRes res: Int) {
        viewModelScope.launch { _titleTextStateFlow.emit(res) }
    }

    fun setDefaultActivityTitle() {
        setActivityTitle(DEFAULT_ACTIVITY_TITLE)
    }

    private val _titleColorStateFlow = MutableStateFlow(DEFAULT_TITLE_COLOR)
    val titleColorLiveData: LiveData<Int>
        get() = _titleColorStateFlow.asLiveData()

    fun setTitleColor(@ColorRes res: Int) {
        viewModelScope.launch { _titleColorStateFlow.emit(res) }
    }

    fun setDefaultTitleColor() {
        setTitleColor(DEFAULT_TITLE_COLOR)
    }

    /**
     * Resets only the repository's genre to Genre.allGenre. The title, colour, toolbar and
     * visibility flows keep their values.
     */
    fun clearStates() {
        viewModelScope.launch { moviesRepository.selectGenre(Genre.allGenre) }
    }

    private val _toolbarStateFlow = MutableStateFlow(ToolbarState.DEFAULT)
    val toolbarStateLiveData: LiveData<ToolbarState>
        get() = _toolbarStateFlow.asLiveData()

    fun changeToolbarState(toolbarState: ToolbarState) {
        viewModelScope.launch { _toolbarStateFlow.emit(toolbarState) }
    }

    /**
     * Stored as a plain field, so callers get the last value set, or null before any set and after
     * clearing.
     */
    private var onMoviesBottomNavigationItemClicked: (() -> Unit)? = null
    fun getOnMoviesBottomNavigationItemClicked(): (() -> Unit)? = onMoviesBottomNavigationItemClicked

    fun setOnMoviesBottomNavigationItemClicked(onMoviesBottomNavigationItemClicked: () -> Unit) {
        this.onMoviesBottomNavigationItemClicked = onMoviesBottomNavigationItemClicked
    }

    override fun onCleared() {
        super.onCleared()

        // Dropping the lambda lets whatever it captured be released with the view model.
        onMoviesBottomNavigationItemClicked = null
    }

    /**
     * These serve both as initial flow values and as the targets of the setDefault methods.
     */
    companion object {
        private val DEFAULT_ACTIVITY_TITLE = R.string.movie_ratings
        private val DEFAULT_TITLE_COLOR = R.color.white
    }
}
