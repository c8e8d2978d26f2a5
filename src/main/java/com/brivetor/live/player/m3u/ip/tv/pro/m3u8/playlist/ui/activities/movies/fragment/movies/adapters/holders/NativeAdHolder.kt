/*
 * Asks Supremo to fill the holder view with a native ad and sizes that view by the result handed
 * to the first callback.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.movies.fragment.movies.adapters.holders

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.tordazo.supremo.supremo.base.Supremo
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.databinding.ItemNativeAdSportBinding
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.tools.dp

class NativeAdHolder(binding: ItemNativeAdSportBinding) :
    RecyclerView.ViewHolder(binding.root) {
    private val nativeAdHolder = binding.nativeHolder

    fun bind() {
        Supremo.showNative(
            nativeAdHolder,
            "IPTV6_native_1691591003112",
            {
                // A non-null result makes the block full width and 260.dp high and shows it.
                if (it != null) {
                    nativeAdHolder.layoutParams = nativeAdHolder.layoutParams.apply {
                        width = ViewGroup.LayoutParams.MATCH_PARENT
                        height = 260.dp
                    }
                    nativeAdHolder.visibility = View.VISIBLE
                } else {
                    // No ad: collapse the holder completely
                    nativeAdHolder.layoutParams = nativeAdHolder.layoutParams.apply {
                        width = ViewGroup.LayoutParams.MATCH_PARENT
                        // Margins are cleared as well, only when the params support margins, so no
                        // gap remains where the row was.
                        height = 0.dp
                        (this as? ViewGroup.MarginLayoutParams)?.setMargins(0, 0, 0, 0)
                    }
                    nativeAdHolder.visibility = View.GONE
                }
            },
            {
            }
        )
    }
}
