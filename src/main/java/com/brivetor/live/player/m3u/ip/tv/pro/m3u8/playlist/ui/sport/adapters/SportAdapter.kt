/*
 * Builds a fixed list of sports once, when the adapter is constructed, and shows it in a
 * RecyclerView. For non-premium users an ad marker is placed third. getItemViewType gives the ad
 * layout to any row titled TITLE_NATIVE_AD. Every other row shows its icon and title, and tapping
 * it passes the whole Sport to onClick. The list never changes after construction, so premium
 * status is read only once.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.sport.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.App
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.R
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.data.Sport
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.databinding.ItemNativeAdSportBinding
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.databinding.ItemSportBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

/**
 * `activity` is used only to resolve the sport title strings while the list is built.
 */
class SportAdapter(private val onClick: (Sport) -> Unit, private val activity: Activity) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * These ids travel inside each Sport to onClick; the display order in the list differs
         * from the numeric order.
         */
        const val ID_FOOTBALL = 1
        const val ID_TENNIS = 2
        const val ID_BASKETBALL = 3
        const val ID_HOCKEY = 4
        const val ID_VOLLEYBALL = 5
        const val ID_HANDBALL = 6

        const val TYPE_SPORT = 0
        const val TYPE_AD = 1

        const val TITLE_NATIVE_AD = "NATIVE_AD"
    }

    private val coroutineScope = CoroutineScope(Dispatchers.Main + Job())

    /**
     * The list is built in the property initializer, so a later change in premium status does not
     * take effect until a new adapter is created.
     */
    private val list = populateSportEvents()

    private fun populateSportEvents(): List<Sport> {
        return arrayListOf<Sport>().apply {
            add(Sport(R.drawable.ic_football, activity.getString(R.string.football), ID_FOOTBALL))
            add(Sport(R.drawable.ic_basketball, activity.getString(R.string.basket), ID_BASKETBALL))
            // Non-premium users get 7 rows with the ad at position 2; premium users get 6 rows and
            // no ad view type.
            if (!App.isPremiumUser()) {
                // The icon and the -1 id are never shown, because ad rows do not bind an icon or a
                // click listener.
                add(Sport(R.drawable.ic_basketball, TITLE_NATIVE_AD, -1))
            }
            add(Sport(R.drawable.ic_tennis, activity.getString(R.string.big_tennis), ID_TENNIS))
            add(Sport(R.drawable.ic_handball, activity.getString(R.string.handball), ID_HANDBALL))
            add(Sport(R.drawable.ic_volley, activity.getString(R.string.volley), ID_VOLLEYBALL))
            add(Sport(R.drawable.ic_hockey, activity.getString(R.string.hockey), ID_HOCKEY))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_AD) {
            val binding = ItemNativeAdSportBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            NativeADViewHolder(binding)
        } else {
            val binding = ItemSportBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            SportViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == TYPE_AD) {
            if (holder is NativeADViewHolder) {
                // Unlike in LeagueAdapter, the key is set again on every bind of an ad row.
                holder.binding.nativeHolder.setKey("IPTV6_native_1691591003112")
            }
        } else {
            if (holder is SportViewHolder) {
                val item = list[position]
                val binding = holder.binding

                binding.icon.setImageResource(item.icon)
                binding.title.text = item.title

                binding.root.setOnClickListener {
                    onClick(item)
                }
            }
        }
    }

    override fun getItemCount(): Int = list.size

    override fun getItemViewType(position: Int): Int {
        // A row is treated as an ad purely by comparing its title with the marker string.
        return if (list[position].title == TITLE_NATIVE_AD) {
            TYPE_AD
        } else {
            TYPE_SPORT
        }
    }

    inner class SportViewHolder(val binding: ItemSportBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class NativeADViewHolder(val binding: ItemNativeAdSportBinding) :
        RecyclerView.ViewHolder(binding.root)
}
