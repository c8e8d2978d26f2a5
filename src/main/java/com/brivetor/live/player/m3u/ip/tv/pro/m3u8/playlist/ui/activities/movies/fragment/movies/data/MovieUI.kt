/*
 * Sealed item types for a movies screen: a sort entry holding the current genre name, or a
 * genre-list resource.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.movies.fragment.movies.data

import com.tordazo.movies.api.data.genres.Genre
import com.tordazo.movies.utils.Resource

sealed class MovieUI {

    data class Sort(val currentGenre: String) : MovieUI()

    data class Genres(val data: Resource<List<Genre>>) : MovieUI()

}
