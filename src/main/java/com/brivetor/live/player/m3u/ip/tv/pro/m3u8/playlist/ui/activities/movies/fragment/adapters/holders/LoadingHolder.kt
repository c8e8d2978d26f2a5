package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.movies.fragment.adapters.holders

import androidx.recyclerview.widget.RecyclerView
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.databinding.ItemMoviesLoadingBinding

/** The row that shows while the next page loads. */
class LoadingHolder(binding: ItemMoviesLoadingBinding) : RecyclerView.ViewHolder(binding.root)
