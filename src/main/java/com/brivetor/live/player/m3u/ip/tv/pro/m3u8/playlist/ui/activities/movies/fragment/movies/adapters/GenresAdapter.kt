/*
 * Shows genres as a list and marks a selection by flipping the isSelected flag on the Genre
 * objects themselves. submitGenres replaces the list and redraws every row, while updateSelected
 * redraws only the two rows whose flag changed.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.movies.fragment.movies.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.tordazo.movies.api.data.genres.Genre
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.databinding.ItemMovieGenreBinding
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.movies.fragment.movies.adapters.holders.GenreHolder

class GenresAdapter : RecyclerView.Adapter<GenreHolder>() {

    /**
     * submitGenres copies references into this list, so the Genre objects and their isSelected
     * flags stay shared with the caller.
     */
    private val _genres: MutableList<Genre> = mutableListOf()
    /**
     * Read only in onCreateViewHolder, so setOnGenreClickListener must run before holders are
     * created to reach them.
     */
    private var onItemClickListener: (Genre.() -> Unit)? = null

    fun setOnGenreClickListener(onItemClickListener: (Genre) -> Unit) = apply {
        this.onItemClickListener = onItemClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GenreHolder = GenreHolder(
        binding =  ItemMovieGenreBinding.inflate(LayoutInflater.from(parent.context), parent, false),
        onItemClickListener = onItemClickListener
    )

    override fun getItemCount(): Int = _genres.size

    override fun onBindViewHolder(holder: GenreHolder, position: Int) {
        holder.bind(genre = _genres[position])
    }

    fun submitGenres(genres: List<Genre>) {
        _genres.clear()
        _genres.addAll(genres)
        notifyDataSetChanged()
    }

    /**
     * Example: with [Drama (selected), Comedy], updateSelected(Comedy) clears Drama and redraws
     * row 0, then marks Comedy and redraws row 1.
     */
    fun updateSelected(genre: Genre) {
        unselectLastSelectedGenre()
        selectGenre(genre)
    }

    private fun unselectLastSelectedGenre() {
        val lastSelectedGenre = _genres.firstOrNull { it.isSelected } ?: return
        lastSelectedGenre.isSelected = false
        notifyItemChanged(_genres.indexOf(lastSelectedGenre))
    }

    private fun selectGenre(genre: Genre) {
        genre.isSelected = true
        notifyItemChanged(_genres.indexOf(genre))
    }
}
