/*
 * Common base for channel rows, so one adapter can bind any row kind through a single call.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.model.AdapterViewModel
import torlezo.database.ChannelItem

abstract class BaseChannelViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Gets the shared adapter view model on every bind.
     */
    abstract fun bind(channelItem: ChannelItem, adapterViewModel: AdapterViewModel)
}
