/*
 * Shows one InfoButton in a list row: its title goes into the row's text, and a tap on the row
 * goes to the optional click handler.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.adpater.holder

import androidx.recyclerview.widget.RecyclerView
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.data.InfoButton
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.databinding.ItemInfoButtonBinding

class InfoButtonHolder(
    private val binding: ItemInfoButtonBinding,
    private val onClick: ((InfoButton) -> Unit)?
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(button: InfoButton) {
        binding.tvTitle.setText(button.title)
        // Set again on every bind, so a recycled row reports the button it now shows.
        binding.root.setOnClickListener { onClick?.invoke(button) }
    }
}
