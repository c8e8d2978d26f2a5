package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.movies.fragment.details.adapters.holders

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tordazo.movies.api.data.titles.Titles
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.R
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.databinding.ItemMovieDetailsTitleBinding
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.movies.fragment.details.adapters.MovieDetailsAdapter
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.util.ext.setOnClickListenerGlobalWithProtect
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.util.ext.toUri

class MovieDetailsTitleHolder(
    binding: ItemMovieDetailsTitleBinding,
    private val onItemClickListener: MovieDetailsAdapter.OnItemClickListener? = null
) : RecyclerView.ViewHolder(binding.root) {

    private val context: Context = binding.root.context
    private val tvTitle: TextView = binding.tvMovieName // Title
    private val btnFavorite: ImageButton = binding.btnFavorite
    private val btnShare: ImageButton = binding.btnShare

    /**
     * The bound title's poster as delivered by Glide; it is null until that load finishes or once
     * Glide clears it, and sharing depends on it.
     */
    private var posterBitmap: Bitmap? = null
    private var posterTarget: CustomTarget<Bitmap>? = null

    fun bind(title: Titles.Title) {
        bindFavoriteState(title)
        tvTitle.text = title.description?.titleName
        btnFavorite.setOnClickListenerGlobalWithProtect {
            onItemClickListener?.onFavoriteClick(title)
        }

        // onShareReady always follows onPrepareToShare; without a poster (not loaded yet, or none)
        // the text alone is shared.
        btnShare.setOnClickListenerGlobalWithProtect {
            onItemClickListener?.onPrepareToShare()
            onItemClickListener?.onShareReady(
                posterBitmap?.toUri(context),
                title.description?.titleName,
                title.description?.description
            )
        }

        // The poster loads as a bitmap into a custom target instead of a view; it is kept for
        // sharing only and nothing here displays it.
        // Clearing the previous title's load drops its poster, so a late one can't be shared.
        posterTarget?.let { Glide.with(context).clear(it) }
        posterTarget = Glide.with(context)
            .asBitmap()
            .load(title.posterUrl)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    posterBitmap = resource
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                    posterBitmap = null
                }
            })
    }

    /**
     * The icon reflects isFavorite at bind time; the click only notifies the listener, so the icon
     * changes only when the item is bound again.
     */
    private fun bindFavoriteState(title: Titles.Title) {
        btnFavorite.setImageResource(
            if (title.isFavorite) R.drawable.ic_favorite_on
            else R.drawable.ic_movies_favorites
        )
    }
}
