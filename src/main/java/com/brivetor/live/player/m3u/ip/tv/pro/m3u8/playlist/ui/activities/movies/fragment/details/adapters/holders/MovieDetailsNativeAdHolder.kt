/*
 * Binds a list row that asks for a native ad inside its own root view and sizes the row by the
 * result. When an ad arrives, the row becomes a full-width, 260-high slot with side margins. When
 * the success callback gets null, the row collapses and is hidden.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.movies.fragment.details.adapters.holders

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tordazo.supremo.supremo.base.Supremo
import com.tordazo.supremo.supremo.units.native_ad.NativeAdUnitView
import com.google.android.gms.ads.nativead.NativeAd
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.databinding.ItemMovieDetailsNativeAdBinding
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.tools.dp

class MovieDetailsNativeAdHolder(binding: ItemMovieDetailsNativeAdBinding) : RecyclerView.ViewHolder(binding.root) {
    private val nativeAdHolder: NativeAdUnitView = binding.root

    fun bind() {
        Supremo.showNative(
            nativeAdHolder,
            "IPTV6_native_1691591003112",
            success = { ad: NativeAd? ->
               if(ad!=null){
                   // Assigning layoutParams back, instead of only changing the object, makes the
                   // view request a new layout. The margin cast applies only when the parent's
                   // params support margins.
                   nativeAdHolder.layoutParams = nativeAdHolder.layoutParams.apply {
                       width = ViewGroup.LayoutParams.MATCH_PARENT
                       height = 260.dp
                       (this as? ViewGroup.MarginLayoutParams)?.setMargins(12.dp, 0, 12.dp, 0)
                   }
                   nativeAdHolder.visibility = View.VISIBLE
               }else{
                   // Zero height, zero margins and GONE together keep a null ad from leaving an
                   // empty gap between the detail rows.
                   nativeAdHolder.layoutParams = nativeAdHolder.layoutParams.apply {
                       width = ViewGroup.LayoutParams.MATCH_PARENT
                       height = 0.dp
                       (this as? ViewGroup.MarginLayoutParams)?.setMargins(0, 0, 0, 0)
                   }
                   nativeAdHolder.visibility = View.GONE
               }
            },
            failed = {
            }
        )
    }
}
