/*
 * Shows league entries in a RecyclerView, with one native ad row after the first entry, and
 * filters them by name. putNewItems adds to the master list `listFull`, removes old ad markers,
 * puts one marker back after index 0, and then copies the result into `list`. `list` drives the
 * item count, the view types and the binding. `search` switches `list` between a copy of
 * `listFull` and a filtered list that holds only League items. An ad marker is a LeagueCategory
 * whose title is TITLE_NATIVE_AD, and getItemViewType uses that title to pick the ad layout.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.sport.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.R
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.databinding.ItemLeagueBinding
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.databinding.ItemNativeAdLeaguesBinding
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.sport.data.LeagueCategory
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.sport.events_data.League
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

/**
 * onClick receives the id of the tapped League or LeagueCategory; ad rows never get a click
 * listener.
 */
class LeagueAdapter(private val onClick: (leagueId: Int) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val FOOTBALL_ID = 1

        const val TYPE_SPORT = 0
        const val TYPE_AD = 1

        const val TITLE_NATIVE_AD = "NATIVE_AD"
    }

    private val coroutineScope = CoroutineScope(Dispatchers.Main + Job())

    /**
     * `list` holds the rows shown on screen and is replaced by search; `listFull` keeps every item
     * ever received plus the single ad marker.
     */
    private var list = ArrayList<Any>()
    private val listFull = ArrayList<Any>()

    /**
     * Items add up across calls: [A,B] becomes [A,ad,B], and a later call with [C] gives [A,B,C]
     * once stripped, then [A,ad,B,C]. If listFull is still empty after adding, no ad is inserted.
     */
    fun putNewItems(newItemsList: List<Any>) {
        listFull.addAll(newItemsList)

        // Drop previously inserted ad slots before re-inserting a single one
        val withoutAds = listFull.filter { (it as? LeagueCategory)?.title != TITLE_NATIVE_AD }

        kotlin.run {
            listFull.clear()
            listFull.addAll(withoutAds)
        }

        val withAd = arrayListOf<Any>()
        for ((i, item) in listFull.withIndex()) {
            withAd.add(item)
            // Only the first item is followed by the marker, which has id -1.
            if (i == 0) {
                withAd.add(LeagueCategory(-1, TITLE_NATIVE_AD))
            }
        }

        kotlin.run {
            listFull.clear()
            listFull.addAll(withAd)
        }

        list.clear()
        list.addAll(listFull)

        notifyDataSetChanged()
    }

    /**
     * An empty pattern restores the full list and returns; any other pattern rebuilds `list` from
     * listFull.
     */
    fun search(pattern: String) {
        if (list != listFull && pattern.isEmpty()) {
            list.clear()
            list.addAll(listFull)

            notifyDataSetChanged()
        }

        if (pattern.isEmpty()) {
            return
        }

        // Matching ignores case and keeps only League items, so categories and the ad marker drop
        // out. A null name never matches, and "pre" matches "Premier League".
        val searchedList = listFull.filter { it is League && it.name?.lowercase()?.contains(pattern.lowercase()) == true }
        list = ArrayList(searchedList)

        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_AD) {
            val binding = ItemNativeAdLeaguesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            NativeADViewHolder(binding)
        } else {
            val binding = ItemLeagueBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            LeagueViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Ad rows bind nothing here; their key is set once in NativeADViewHolder's init.
        if (getItemViewType(position) == TYPE_AD) {
            if (holder is NativeADViewHolder) {
                
            }
        } else {
            val item = list[position]

            if (holder is LeagueViewHolder) {
                val binding = holder.binding

                when (item) {
                    is League -> {
                        binding.title.text = item.name

                        binding.root.setOnClickListener {
                            onClick(item.id)
                        }
                    }
                    is LeagueCategory -> {
                        // The literal "All Events" in a category title is swapped for the
                        // localized string resource.
                        binding.title.text = item.title.replace("All Events", binding.root.context.getString(R.string.all_events))

                        binding.root.setOnClickListener {
                            onClick(item.id)
                        }
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int = list.size

    override fun getItemViewType(position: Int): Int {
        val item = list[position]
        return if (item is LeagueCategory && item.title == TITLE_NATIVE_AD) {
            TYPE_AD
        } else {
            TYPE_SPORT
        }
    }

    inner class LeagueViewHolder(val binding: ItemLeagueBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * The key is applied once per created holder, so a recycled ad holder keeps it.
     */
    inner class NativeADViewHolder(val binding: ItemNativeAdLeaguesBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.nativeHolder.setKey("IPTV6_native_1691591003112")
        }
    }
}
