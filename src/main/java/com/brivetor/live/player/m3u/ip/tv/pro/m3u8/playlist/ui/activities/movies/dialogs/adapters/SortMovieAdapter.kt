/*
 * Shows a fixed list of sort options in a RecyclerView and keeps one of them marked as selected.
 * Each holder is given the click callback when it is created, so setOnItemClickListener has to be
 * called before the list is first laid out. A click only reports the chosen Sort. The caller then
 * calls updateSelected, which clears the old mark, sets the new one and redraws only those rows.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.movies.dialogs.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.tordazo.movies.api.data.titles.Sort
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.databinding.ItemMoviesSortBinding
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.movies.dialogs.adapters.holders.SortMovieHolder
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.movies.dialogs.common.SortTypeUI

class SortMovieAdapter(
    private val sortVariants: List<SortTypeUI>
) : RecyclerView.Adapter<SortMovieHolder>() {

    /**
     * Points at the option marked by the last updateSelected call, so it can be cleared without
     * scanning the list. It stays null until the first call.
     */
    private var lastSelectedSort: SortTypeUI? = null
    private var onItemClickListener: ((Sort) -> Unit)? = null

    fun setOnItemClickListener(onItemClickListener: (Sort) -> Unit) = apply {
        this.onItemClickListener = onItemClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SortMovieHolder {
        val binding = ItemMoviesSortBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The listener is copied into the holder at this moment, so setting a new listener later
        // does not reach holders that already exist.
        return SortMovieHolder(binding, onItemClickListener)
    }

    override fun onBindViewHolder(holder: SortMovieHolder, position: Int) {
        holder.bind(sortVariants[position])
    }

    override fun getItemCount(): Int = sortVariants.size

    /**
     * Clearing comes first so that passing the same Sort twice still leaves that option selected.
     */
    fun updateSelected(sort: Sort) {
        unselectLastSelectedSort()
        selectSort(sort)
    }

    private fun unselectLastSelectedSort() {
        lastSelectedSort?.apply {
            isSelected = false
            notifyItemChanged(sortVariants.indexOf(this))
        }
    }

    private fun selectSort(sort: Sort) {
        // The isSelected flag is changed on the shared SortTypeUI object itself, and the holder
        // reads it when notifyItemChanged rebinds the row. first throws NoSuchElementException if
        // no variant carries the given Sort.
        sortVariants.first { it.sort == sort }.apply {
            isSelected = true
            notifyItemChanged(sortVariants.indexOf(this))
        }.also {
            lastSelectedSort = it
        }
    }
}
