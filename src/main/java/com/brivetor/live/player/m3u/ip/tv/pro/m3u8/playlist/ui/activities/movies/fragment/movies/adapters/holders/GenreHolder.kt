/*
 * Draws one genre as a tappable label whose background and text color follow the genre's
 * isSelected flag, and forwards taps to the listener it was given.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.movies.fragment.movies.adapters.holders

import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.tordazo.movies.api.data.genres.Genre
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.R
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.databinding.ItemMovieGenreBinding

class GenreHolder(
    binding: ItemMovieGenreBinding,
    private val onItemClickListener: (Genre.() -> Unit)? = null
) : RecyclerView.ViewHolder(binding.root) {

    private val tvGenre: TextView = binding.root
    private val context = tvGenre.context

    fun bind(genre: Genre) {
        tvGenre.text = genre.originalName
        if (genre.isSelected) {
            tvGenre.setBackgroundResource(R.drawable.background_movies_genre_selected)
            tvGenre.setTextColor(ContextCompat.getColor(context, R.color.movies_genre_text_selected_color))
        } else {
            tvGenre.setBackgroundResource(R.drawable.background_movies_genre_unselected)
            tvGenre.setTextColor(ContextCompat.getColor(context, R.color.movies_genre_text_unselected_color))
        }

        // Set again on every bind so a tap reports the genre now bound, not one from an earlier
        // position; tapping the already selected genre reports nothing.
        tvGenre.setOnClickListener {
            if (genre.isSelected) return@setOnClickListener
            onItemClickListener?.invoke(genre)
        }
    }
}
