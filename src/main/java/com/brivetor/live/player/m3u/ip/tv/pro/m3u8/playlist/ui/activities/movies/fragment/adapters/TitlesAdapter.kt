/*
 * Holds a paged list of movie titles mixed with loader rows and native ad rows, and gives each
 * TitleUI kind its own layout and holder. Pages are appended through addTitles, and the first page
 * clears what was there before. A loader row is added while a page is fetched and removed once it
 * arrives. updateFavorites and updateTitle redraw title rows after their data has been changed in
 * place. Holders take the OnTitleClickListener when they are created, so it must be set before
 * rows appear.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.movies.fragment.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.tordazo.movies.api.data.titles.Titles
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.R
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.databinding.ItemMoviesLoadingBinding
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.databinding.ItemMoviesTitleBinding
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.databinding.ItemNativeAdSportBinding
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.movies.fragment.adapters.holders.LoadingHolder
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.movies.fragment.adapters.holders.TitlesHolder
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.movies.fragment.movies.adapters.holders.NativeAdHolder
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.movies.fragment.movies.data.TitleUI

class TitlesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val _movies = ArrayList<TitleUI>()
    /**
     * Returns the backing list itself, not a copy, so changes made through it are not followed by
     * any notify call.
     */
    val items: ArrayList<TitleUI>
        get() = _movies
    private var onTitleClickListener: OnTitleClickListener? = null

    fun setOnTitleClickListener(onTitleClickListener: OnTitleClickListener) = apply {
        this.onTitleClickListener = onTitleClickListener
    }

    /**
     * The layout resource ids double as view type ids, and onCreateViewHolder switches on the same
     * ids.
     */
    override fun getItemViewType(position: Int): Int = when (_movies[position]) {
        is TitleUI.Data -> R.layout.item_movies_title
        is TitleUI.Loader -> R.layout.item_movies_loading
        is TitleUI.NativeAd -> R.layout.item_movies_native_ad
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            R.layout.item_movies_title -> {
                val binding = ItemMoviesTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                TitlesHolder(binding, onTitleClickListener)
            }
            R.layout.item_movies_loading -> {
                val binding = ItemMoviesLoadingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                LoadingHolder(binding)
            }
            R.layout.item_movies_native_ad -> {
                val binding = ItemNativeAdSportBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                NativeAdHolder(binding)
            }
            else -> throw IllegalStateException("Unknown view type")
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A loader row has nothing to bind, so its branch only casts the holder.
        when (val item = _movies[position]) {
            is TitleUI.Data -> (holder as TitlesHolder).bind(item.data)
            is TitleUI.Loader -> holder as LoadingHolder
            is TitleUI.NativeAd -> (holder as NativeAdHolder).bind()
        }
    }

    override fun getItemCount(): Int = _movies.size

    /**
     * On a first response, the rows are cleared and the whole list is redrawn. Each title is then
     * inserted one at a time. For example, with three rows present, adding two titles inserts them
     * at positions 3 and 4.
     */
    fun addTitles(titles: List<TitleUI>, isFirstResponse: Boolean = false) {
        if (isFirstResponse) {
            _movies.clear()
            notifyDataSetChanged()
        }
        titles.forEach { addMovie(it) }
    }

    /**
     * Sets isFavorite on every title row by matching ids against favorites, then redraws every
     * title row, even rows whose flag did not change. For example, with rows [Data a, Loader, Data
     * b] and only b in favorites, a becomes false, b becomes true, and positions 0 and 2 are
     * redrawn.
     */
    fun updateFavorites(favorites: List<Titles.Title>) {
        _movies.mapIndexed { index, item -> index to item }
            .filter { (_, item) -> item is TitleUI.Data }
            .onEach { (_, item) -> (item as TitleUI.Data).data.isFavorite = favorites.any { it.id == item.data.id } }
            .map { (index, _) -> index }
            .forEach { notifyItemChanged(it) }
    }

    private fun addMovie(titleUI: TitleUI) {
        _movies.add(titleUI)
        notifyItemInserted(_movies.size - 1)
    }

    fun addLoader() {
        _movies.add(TitleUI.Loader)
        notifyItemInserted(_movies.size - 1)
    }

    /**
     * Removes every loader row, not only the last one. Indices are removed from highest to lowest
     * so that each removal does not shift positions still waiting to be removed; loaders at 2 and
     * 5 are removed as 5 and then 2. runCatching discards any exception raised here.
     */
    fun removeLoader() {
        runCatching {
            _movies.mapIndexed { index, item -> index to item }
                .filter { (_, item) -> item is TitleUI.Loader }
                .map { (index, _) -> index }
                .sortedDescending()
                .forEach { itemPosition ->
                    _movies.removeAt(itemPosition)
                    notifyItemRemoved(itemPosition)
                }
        }
    }

    /**
     * Only the id of the given title is used, and the row's stored data is not replaced, so the
     * object held in the list must already carry the change.
     */
    fun updateTitle(title: Titles.Title) {
        runCatching {
            val index = _movies.indexOfFirst { it is TitleUI.Data && it.data.id == title.id }
            notifyItemChanged(index)
        }
    }

    interface OnTitleClickListener {
        fun onItemClicked(title: Titles.Title)
        fun onFavoriteClicked(title: Titles.Title)
    }

}
