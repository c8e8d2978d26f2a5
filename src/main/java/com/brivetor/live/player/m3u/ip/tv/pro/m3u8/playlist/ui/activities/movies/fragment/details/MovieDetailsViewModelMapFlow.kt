package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.movies.fragment.details

import com.tordazo.movies.api.data.titles.Titles
import com.tordazo.movies.utils.Resource
import com.smart.m3u8.player.iptv.ui.activities.movies.fragments.details.data.MovieDetailsUI

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each collect starts a new collection of the upstream flow and maps every item as it arrives.
 */
class MovieDetailsViewModelMapFlow(
    private val flow: Flow<Resource<Titles.Title>>,
    private val model: MovieDetailsViewModel
) : Flow<Resource<List<MovieDetailsUI>>> {

    override suspend fun collect(collector: FlowCollector<Resource<List<MovieDetailsUI>>>) {
        flow.collect(MovieDetailsViewModelMapCollector(collector, model))
    }


}
