package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.movies.fragment.details

import com.tordazo.movies.api.data.titles.Titles
import com.tordazo.movies.utils.Resource
import com.smart.m3u8.player.iptv.ui.activities.movies.fragments.details.data.MovieDetailsUI

import kotlinx.coroutines.flow.FlowCollector

class MovieDetailsViewModelMapCollector(
    private val collector: FlowCollector<Resource<List<MovieDetailsUI>>>,
    private val model: MovieDetailsViewModel
) : FlowCollector<Resource<Titles.Title>> {
    /**
     * Each resource state is passed on. Error keeps its throwable, Loading carries no data, and
     * only Success goes through mapToMovieDetailsUI.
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
