/*
 * Turns the repository stream for one title into the list of sections for the movie details
 * screen. getTitleLiveData wraps the repository Flow in a MapFlow. MapFlow's collect hands each
 * upstream value to a MapCollector, which rewrites it and emits it downstream. Loading and Error
 * pass through, with Error keeping its throwable, while Success data is expanded by
 * mapToMovieDetailsUI. The result is exposed as LiveData.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.movies.fragment.details

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData

import com.tordazo.movies.api.data.titles.Titles
import com.tordazo.movies.repository.MoviesRepository
import com.tordazo.movies.utils.Resource
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.App
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.movies.common.TitlesViewModel
import com.smart.m3u8.player.iptv.ui.activities.movies.fragments.details.data.MovieDetailsUI

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@HiltViewModel
class MovieDetailsViewModel @Inject constructor(
    moviesRepository: MoviesRepository
) : TitlesViewModel(moviesRepository) {

    /**
     * Each call builds a new LiveData over a fresh repository flow for the id, and asLiveData
     * collects it only while the LiveData is observed.
     */
    fun getTitleLiveData(id: String): LiveData<Resource<List<MovieDetailsUI>>> =
        MapFlow(moviesRepository.getTitleFlow(id), this)
            .asLiveData()

    /**
     * Builds sections in display order: Header always comes first, then Title, Genres, an ad slot
     * and Description, as the data allows.
     */
    internal fun mapToMovieDetailsUI(title: Titles.Title): List<MovieDetailsUI> {
        val list = mutableListOf<MovieDetailsUI>()
        list.add(MovieDetailsUI.Header(title))
        // Without a description, only the header is returned, so a title with a null description
        // yields a one-element list.
        val description = title.description ?: return list

        // The Title section is added only when the name has non-blank text, so null, "" and "  "
        // are all skipped.
        if (!description.titleName.isNullOrBlank())
            list.add(MovieDetailsUI.Title(title))

        // Genres are added only when the list is present and not empty.
        description.genres?.takeIf { it.isNotEmpty() }?.let { genres ->
            list.add(MovieDetailsUI.Genres(genres))
        }

        // App.isPremiumUser is checked on every mapping, so a later emission can gain or lose the
        // NativeAd entry.
        if (!App.isPremiumUser())
            list.add(MovieDetailsUI.NativeAd)

        list.add(MovieDetailsUI.Description(description))
        return list
    }

    /**
     * A cold Flow: nothing runs until collect is called, and each collector starts its own
     * collection of the upstream flow.
     */
    class MapFlow(
        private val flow: Flow<Resource<Titles.Title>>,
        private val model: MovieDetailsViewModel
    ) : Flow<Resource<List<MovieDetailsUI>>> {

        override suspend fun collect(collector: FlowCollector<Resource<List<MovieDetailsUI>>>) {
            flow.collect(MapCollector(collector, model))
        }
    }

    class MapCollector(
        private val collector: FlowCollector<Resource<List<MovieDetailsUI>>>,
        private val model: MovieDetailsViewModel
    ) : FlowCollector<Resource<Titles.Title>> {
        /**
         * Maps one upstream value and emits it downstream in the same coroutine. A fresh Loading
         * is emitted, so nothing from the upstream Loading is carried over.
         */
        override suspend fun emit(value: Resource<Titles.Title>) {
            collector.emit(
                when (value) {
                    is Resource.Error -> Resource.Error(value.throwable)
                    is Resource.Loading -> Resource.Loading()
                    is Resource.Success -> Resource.Success(model.mapToMovieDetailsUI(value.data))
                    //exhaustive
                }
            )
        }
    }
}
