/*
 * Shows a row of genres for a loading result: while the Resource is Loading only the progress bar
 * shows, and on Success the genres go to a fresh GenresAdapter and the list takes the bar's place.
 * Taps on any genre go straight to the onGenreClickListener passed in.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.movies.fragment.movies.adapters.holders

import android.view.View
import android.widget.ProgressBar

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tordazo.movies.api.data.genres.Genre
import com.tordazo.movies.utils.Resource
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.databinding.ItemMovieGenresHolderBinding
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.movies.fragment.movies.adapters.GenresAdapter

class GenresHolder(
    binding: ItemMovieGenresHolderBinding,
    private val onGenreClickListener: (Genre) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    private val context = binding.root.context
    private val rvGenres: RecyclerView = binding.rvGenres
    private val pbGenres: ProgressBar = binding.pbGenres

    fun bind(resource: Resource<List<Genre>>) {
        // A new adapter and layout manager are made on every bind, so each bind starts from an
        // empty list until Success data is submitted.
        val genresAdapter = GenresAdapter().setOnGenreClickListener(onGenreClickListener)

        rvGenres.apply {
            layoutManager = LinearLayoutManager(this@GenresHolder.context, LinearLayoutManager.HORIZONTAL, false)
            adapter = genresAdapter
        }

        // Error takes the progress bar away, like Success.
        when (resource) {
            is Resource.Error -> hideGenresLoader()
            is Resource.Loading -> showGenresLoader()
            is Resource.Success -> {
                genresAdapter.submitGenres(resource.data)
                hideGenresLoader()
            }
        }
    }

    /**
     * Loader and list are alternatives: after either helper runs, exactly one of the two is
     * visible.
     */
    private fun showGenresLoader() {
        pbGenres.visibility = View.VISIBLE
        rvGenres.visibility = View.GONE
    }

    private fun hideGenresLoader() {
        pbGenres.visibility = View.GONE
        rvGenres.visibility = View.VISIBLE
    }
}
