/*
 * Shows one movie title in a RecyclerView row. bind fills the poster, name, one-decimal rating and
 * favorite icon from a Titles.Title. It then makes both the card and the favorite button hand that
 * same title to the optional click listener. Each bind sets every view again, so a reused holder
 * shows only the latest title.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.movies.fragment.adapters.holders

import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.tordazo.movies.api.data.titles.Titles
import com.bumptech.glide.Glide
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.R
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.databinding.ItemMoviesTitleBinding
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.movies.fragment.adapters.TitlesAdapter
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.util.ext.setOnClickListenerGlobalWithProtect

class TitlesHolder(
    binding: ItemMoviesTitleBinding,
    private val onTitleClickListener: TitlesAdapter.OnTitleClickListener? = null
) :
    RecyclerView.ViewHolder(binding.root) {

    private val root: CardView = binding.root
    private val imgPoster: ImageView = binding.imgTitlePoster
    private val tvName: TextView = binding.tvTitleName
    private val btnFavorite: ImageButton = binding.btnFavorite
    private val tvRating: TextView = binding.tvRating

    fun bind(title: Titles.Title) {
        loadTitlePoster(title.posterUrl)
        tvName.text = title.description?.titleName
        // A missing rating is shown as 0.0 rather than left blank, so null becomes "0.0".
        tvRating.text = roundTheNumber((title.rating ?: 0.0))
        bindFavoriteState(title.isFavorite)
        root.setOnClickListenerGlobalWithProtect {
            // The lambda captures the title passed to this bind call, which is the title the
            // listener receives.
            onTitleClickListener?.onItemClicked(title)
        }
        btnFavorite.setOnClickListenerGlobalWithProtect {
            onTitleClickListener?.onFavoriteClicked(title)
        }
    }

    /**
     * Formats to one decimal place in the default locale, so 7.46 gives "7.5", or "7,5" where the
     * locale uses a decimal comma.
     */
    private fun roundTheNumber(numInDouble: Double) = String.format("%.1f", numInDouble)

    private fun loadTitlePoster(url: String?) {
        // Glide shows the small placeholder while loading and the same drawable if the load fails.
        Glide.with(imgPoster)
            .load(url)
            .error(R.drawable.ic_movie_title_placeholder_small)
            .placeholder(R.drawable.ic_movie_title_placeholder_small)
            .into(imgPoster)
    }

    /**
     * Called on every bind, so a recycled row never keeps the previous title's favorite icon.
     */
    private fun bindFavoriteState(isFavorite: Boolean) {
        val icon = if (isFavorite)
            R.drawable.ic_movie_favorite_ebanled
        else
            R.drawable.ic_movie_favorite_disabled

        btnFavorite.setImageResource(icon)

    }

}
