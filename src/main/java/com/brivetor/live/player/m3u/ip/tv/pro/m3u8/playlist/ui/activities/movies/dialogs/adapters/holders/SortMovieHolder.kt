/*
 * Draws one sort option row. Its label comes from the option's string resource. When the option's
 * isSelected is true, the row shows a check mark and the selected background. Clicking a row that
 * is already selected does nothing. Otherwise the option's Sort is passed to the listener, which
 * is left to update the selection.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.movies.dialogs.adapters.holders

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.tordazo.movies.api.data.titles.Sort
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.R
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.databinding.ItemMoviesSortBinding
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.movies.dialogs.common.SortTypeUI

class SortMovieHolder(
    binding: ItemMoviesSortBinding,
    private val onItemClickListener: ((Sort) -> Unit)? = null
) : RecyclerView.ViewHolder(binding.root) {

    private val root = binding.root
    private val context = root.context
    private val tvSortType = binding.tvName
    private val imgCheck = binding.imgCheck

    fun bind(
        sortTypeUI: SortTypeUI
    ) {
        tvSortType.text = context.resources.getString(sortTypeUI.name)

        if (sortTypeUI.isSelected) {
            imgCheck.visibility = View.VISIBLE
            tvSortType.setBackgroundResource(R.drawable.background_movies_filter_property_selected)
        } else {
            imgCheck.visibility = View.GONE
            tvSortType.setBackgroundResource(R.drawable.background_movies_filter_property_unselected)
        }

        // The click handler is set again on every bind because holders are reused, and it must
        // refer to the option currently shown in the row.
        root.setOnClickListener {
            if (sortTypeUI.isSelected) return@setOnClickListener

            onItemClickListener?.invoke(sortTypeUI.sort)
        }

    }

}
