/*
 * Shows a fixed list of InfoButton rows and forwards taps through an optional callback. The
 * callback is handed to each InfoButtonHolder when that holder is created, so setOnClickListener
 * has to be called before the RecyclerView creates rows; holders created earlier received null.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.adpater

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.data.InfoButton
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.databinding.ItemInfoButtonBinding
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.adpater.holder.InfoButtonHolder

class InfoButtonsAdapter(private val buttons: List<InfoButton>) : RecyclerView.Adapter<InfoButtonHolder>() {

    private var onClickListener: ((InfoButton) -> Unit)? = null

    /**
     * Returns the adapter so the call can be chained onto the constructor.
     */
    fun setOnClickListener(onClickListener: (InfoButton) -> Unit): InfoButtonsAdapter {
        this.onClickListener = onClickListener
        return this
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InfoButtonHolder {
        val binding = ItemInfoButtonBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return InfoButtonHolder(binding, onClickListener)
    }

    override fun getItemCount(): Int {
        return buttons.size
    }

    override fun onBindViewHolder(holder: InfoButtonHolder, position: Int) {
        holder.bind(buttons[position])
    }

}
