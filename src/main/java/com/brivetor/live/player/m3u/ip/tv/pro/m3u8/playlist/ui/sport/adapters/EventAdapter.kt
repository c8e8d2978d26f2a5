/*
 * Shows a list of sport events mixed with native ad rows in a RecyclerView, with a
 * case-insensitive name search. Items passed to putNewItems build up in a master list, and the
 * visible list is either a full copy of it or a filtered subset from search. Every position-based
 * method reads the visible list. Each row's type depends on its item: a LeagueCategory whose title
 * equals TITLE_NATIVE_AD becomes an ad row, and anything else becomes an event row that is filled
 * in only when the item is a DataItem. When the adapter is created, a background job checks
 * whether the user is premium and whether any event notifications are stored, sets a flag, and
 * then refreshes the list on the main thread.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.sport.adapters

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.App
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.R
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.databinding.ItemEventBinding
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.databinding.ItemNativeAdBinding
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.sport.data.LeagueCategory
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.sport.events_data.DataItem

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** @noinspection ALL*/
@SuppressLint("NotifyDataSetChanged")
class EventAdapter(
    private val localScope: CoroutineScope,
    private val activity: Activity,
    private val onClick: (DataItem, Int) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private lateinit var context: Context
    /**
     * Starts false and becomes true only after the init job finds a premium user or an empty
     * notifications table.
     */
    private var notificationAllowed = false

    /**
     * A separate main-thread scope used by the ad view holders, independent of the localScope
     * passed in.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main + Job())
    /**
     * A var because search replaces it with a new filtered list instead of editing it in place.
     */
    private var list: ArrayList<Any> = arrayListOf()
    /**
     * Master list that grows with each putNewItems call and is never cleared here.
     */
    private val listFull: ArrayList<Any> = arrayListOf()

    companion object {
        const val TYPE_SPORT = 0
        const val TYPE_AD = 1
        const val TITLE_NATIVE_AD: String ="NATIVE_AD"
    }


    init {
        // Runs on IO because it queries the database.
        localScope.launch(Dispatchers.IO) {
            val isPremium = App.isPremiumUser()
            val dbEmpty =
                App.instance().create().eventsNotificationsDao().getAll().isEmpty()
            if (isPremium || dbEmpty) {
                notificationAllowed = true
            }
            withContext(Dispatchers.Main) {
                // Adapter notifications have to happen on the main thread, so the refresh switches
                // back there.
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Appends rather than replaces, so passing the same items twice shows them twice. The visible
     * list is then reset to the whole master list, which drops any active search.
     */
    fun putNewItems(newItemsList: List<Any>) {
        listFull.addAll(newItemsList)
        list.clear()
        list.addAll(listFull)
        notifyDataSetChanged()
    }

    fun search(pattern: String) {
        // != compares contents, so a full restore happens only when the visible list differs from
        // the master list. For example, if a search left 2 of 10 items, an empty pattern brings
        // back all 10.
        if (list != listFull) {
            if (pattern.isEmpty()) {
                list.clear()
                list.addAll(listFull)
                notifyDataSetChanged()
            }
        }
        // Returns here because filtering on an empty pattern would drop the ad rows and unnamed
        // events.
        if (pattern.isEmpty()) {
            return
        }
        // Only events whose name contains the pattern, ignoring case
        val searchedList = listFull.filter {
            // Ads and events with a null name never match. For example, "ars" matches "Arsenal v
            // Chelsea" because both sides are lowercased.
            it is DataItem && it.name?.lowercase()?.contains(pattern.lowercase()) == true
        }
        list = ArrayList(searchedList)
        notifyDataSetChanged()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        context = recyclerView.context
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        if (viewType == TYPE_AD) {
            val binding = ItemNativeAdBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
            return NativeADViewHolder(binding)
        }
        return EventViewHolder(
            ItemEventBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    /**
     * pos must index the current visible list, which may be filtered. A row that is not a DataItem
     * stays unchanged but is still redrawn.
     */
    fun notificationStatus(pos: Int, added: Boolean) {
        val item = list[pos] as? DataItem;
        item?.hasNotification = added;
        notifyItemChanged(pos)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType = getItemViewType(position)
        if (viewType == TYPE_AD) {
            val adViewHolder = holder as? NativeADViewHolder ?: return
        } else {
            val eventItem = (list[position]);
            val viewHolder = holder as? EventViewHolder ?: return
            val binding = viewHolder.binding;
            (eventItem as? DataItem)?.let {
                binding.tvTime.text = it.startAtTime
                binding.tvDate.text = it.startAtDate
                binding.textTeam1.text = it.homeTeam.name
                binding.textTeam2.text = it.awayTeam.name
                binding.title.text = it.league?.name
                binding.root.setOnClickListener {
                    // position is captured at bind time, so the listener reports the position in
                    // the list as it was when the row was bound.
                    onClick.invoke(eventItem as DataItem, position)
                }
                if (it.hasNotification)
                    binding.imgNotification.setImageResource(R.drawable.ic_notifications_filled)
                else binding.imgNotification.setImageResource(R.drawable.ic_notification)

            }
        }
    }

    override fun getItemCount(): Int = list.size

    override fun getItemViewType(position: Int): Int {
        // Only a LeagueCategory with that exact title counts as an ad; DataItem rows always map to
        // TYPE_SPORT.
        val isAd =
            (list[position] as? LeagueCategory)?.title == TITLE_NATIVE_AD
        return if (isAd) {
            TYPE_AD
        } else {
            TYPE_SPORT
        }
    }

    inner class EventViewHolder(val binding: ItemEventBinding) :
        RecyclerView.ViewHolder(binding.root) {

    }

    inner class NativeADViewHolder(val binding: ItemNativeAdBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            // The key is set once when the holder is created, not on each bind, so a recycled ad
            // holder keeps it.
            coroutineScope.launch {
                binding.nativeHolder.setKey("IPTV6_native_1691591003112")
            }
        }
    }


}
