/*
 * Shows a movie's details as one RecyclerView list of mixed rows: header, title, genres, native ad
 * and description, with each MovieDetailsUI case mapped to its own layout and holder. Data enters
 * only through submitDetails, which replaces the backing list and then sends either per-row change
 * notices or a full redraw. getItemViewType, onCreateViewHolder and onBindViewHolder all read that
 * same list by position. The coroutine scope, lifecycle and full-screen callback given at
 * construction, along with the click listener, are handed to the holders that need them when those
 * holders are created.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.movies.fragment.details.adapters

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.tordazo.movies.api.data.titles.Titles
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.R
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.databinding.ItemMovieDetailsDescriptionBinding
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.databinding.ItemMovieDetailsGenresBinding
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.databinding.ItemMovieDetailsHeaderBinding
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.databinding.ItemMovieDetailsNativeAdBinding
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.databinding.ItemMovieDetailsTitleBinding
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.movies.fragment.details.adapters.holders.MovieDetailsDescriptionHolder
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.movies.fragment.details.adapters.holders.MovieDetailsGenresHolder
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.movies.fragment.details.adapters.holders.MovieDetailsHeaderHolder
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.movies.fragment.details.adapters.holders.MovieDetailsNativeAdHolder
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.movies.fragment.details.adapters.holders.MovieDetailsTitleHolder
import com.smart.m3u8.player.iptv.ui.activities.movies.fragments.details.data.MovieDetailsUI

class MovieDetailsAdapter(
    private val lifecycleCoroutineScope: LifecycleCoroutineScope,
    private val lifecycle: Lifecycle,
    private val onFullScreenChange: (View?) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list for every callback; only submitDetails changes it, and RecyclerView's view of
     * positions matches it again once that method's notify calls have run.
     */
    private val _movieDetails by lazy{ arrayListOf<MovieDetailsUI>() }
    private var onItemClickListener: OnItemClickListener? = null
    /**
     * Returns the adapter so calls can chain. The listener is read only in onCreateViewHolder, so
     * title holders created before this call keep a null listener.
     */
    fun setOnItemClickListener(onItemClickListener: OnItemClickListener ) : MovieDetailsAdapter {
        this.onItemClickListener = onItemClickListener
        return this
    }


    // Layout ids double as view types
    override fun getItemViewType(position: Int): Int {
        // The when has no else, so a new MovieDetailsUI case must be given a layout here and a
        // branch in onCreateViewHolder and onBindViewHolder.
        return when(_movieDetails[position]){
            is MovieDetailsUI.Header -> R.layout.item_movie_details_header
            is MovieDetailsUI.Title -> R.layout.item_movie_details_title
            is MovieDetailsUI.Genres -> R.layout.item_movie_details_genres
            is MovieDetailsUI.NativeAd -> R.layout.item_movie_details_native_ad
            is MovieDetailsUI.Description -> R.layout.item_movie_details_description
        }
    }

    /**
     * viewType is a layout id from getItemViewType. Each branch inflates without attaching to the
     * parent, because RecyclerView attaches rows itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when(viewType){
        R.layout.item_movie_details_description -> {
            val binding = ItemMovieDetailsDescriptionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            MovieDetailsDescriptionHolder(binding, lifecycleCoroutineScope)
        }

        R.layout.item_movie_details_genres -> {
            val binding = ItemMovieDetailsGenresBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            MovieDetailsGenresHolder(binding)
        }

        R.layout.item_movie_details_header -> {
            val binding = ItemMovieDetailsHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            MovieDetailsHeaderHolder(binding, lifecycle, onFullScreenChange)
        }

        R.layout.item_movie_details_native_ad -> {
            val binding = ItemMovieDetailsNativeAdBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            MovieDetailsNativeAdHolder(binding)
        }

        R.layout.item_movie_details_title -> {
            val binding = ItemMovieDetailsTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            MovieDetailsTitleHolder(binding, onItemClickListener)
        }

        else -> throw IllegalStateException("Unknown view type")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each cast holds only because getItemViewType and onCreateViewHolder pair the same case
        // with the same holder class. The ad row's bind takes no data.
        when(val data =_movieDetails[position]){
            is MovieDetailsUI.Header -> (holder as MovieDetailsHeaderHolder).bind(data.title)
            is MovieDetailsUI.Title -> (holder as MovieDetailsTitleHolder).bind(data.title)
            is MovieDetailsUI.Genres -> (holder as MovieDetailsGenresHolder).bind(data.genres)
            is MovieDetailsUI.NativeAd -> (holder as MovieDetailsNativeAdHolder).bind()
            is MovieDetailsUI.Description -> (holder as MovieDetailsDescriptionHolder).bind(data.description)
        }
    }

    override fun getItemCount(): Int = _movieDetails.size

    /**
     * Every submit replaces the contents. A list of the same length goes to updateDifferent;
     * any other redraws everything.
     */
    fun submitDetails(details: List<MovieDetailsUI>){
        // The size is compared before clearing, because after addAll both sizes would always
        // match.
        val sameLength = _movieDetails.size == details.size
        _movieDetails.clear()
        _movieDetails.addAll(details)
        // Example: 5 rows replaced by 5 rows with an ad at index 3 notifies 0, 1, 2 and 4, while 5
        // rows replaced by 6 redraws everything.
        if (sameLength) updateDifferent(details)
        else this.notifyDataSetChanged()
    }

    private fun updateDifferent(details: List<MovieDetailsUI>){
        // Collects the positions of every non-ad row, so ad rows are not rebound on a same-length
        // submit.
        details.mapIndexedNotNull{ index, movieDetailsUI ->
            if (movieDetailsUI !is MovieDetailsUI.NativeAd) index
            else null
            
        }.forEach {
            this.notifyItemChanged(it)
        }
    }

    fun updateTitleAndFavorite(){
        // Rebinds only the first Title row, so its holder redraws from the current list while the
        // other rows are left as they are.
        _movieDetails.indexOfFirst { it is MovieDetailsUI.Title }.also {
            this@MovieDetailsAdapter.notifyItemChanged(it)
        }
    }

    /**
     * Passed to the title holder at creation time.
     */
    interface OnItemClickListener {
        fun onPrepareToShare()
        fun onShareReady(imageUri: Uri?, movieName: String?, movieDescription: String?)
        fun onFavoriteClick(title: Titles.Title)
    }

}
