/*
 * Shows a movie's genres in a nested list. Each bind builds a fresh GenresAdapter, attaches it
 * with a Flexbox layout manager so the items wrap onto new lines, and then submits the genres.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.movies.fragment.details.adapters.holders

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.tordazo.movies.api.data.genres.Genre
import com.google.android.flexbox.FlexboxLayoutManager
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.databinding.ItemMovieDetailsGenresBinding
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.movies.fragment.movies.adapters.GenresAdapter

class MovieDetailsGenresHolder(
    binding: ItemMovieDetailsGenresBinding,
) : RecyclerView.ViewHolder(binding.root) {

    private val rvGenres by lazy { binding.rvDetailsGenres }
    private val context: Context by lazy { binding.root.context }

    fun bind(genres: List<Genre>){
        // Because a new adapter and layout manager are made on every bind, a recycled holder shows
        // only the latest genres list.
        GenresAdapter().also {
            rvGenres.apply {
                layoutManager = FlexboxLayoutManager(this@MovieDetailsGenresHolder.context)
                adapter = it
            }
            it.submitGenres(genres)
        }
    }
}
