/*
 * Shows recorded videos in a RecyclerView, optionally with a native ad row placed after the first
 * video. New data enters through updateList, which rebuilds the shared mList on the main thread
 * and redraws everything. getItemViewType then marks the ad row by its id, and onCreateViewHolder
 * and onBindViewHolder turn each position into an ad or video row. Checkbox visibility and checked
 * state live on each VideoItem, so they survive view recycling, and checkbox taps are reported to
 * AdapterViewModel.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.recordings

import android.app.Activity
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.tordazo.supremo.supremo.base.Supremo
import com.tordazo.supremo.supremo.units.native_ad.NativeAdView
import com.bumptech.glide.Glide
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.App
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.R
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.databinding.AdHolderBinding
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.databinding.RecordingsItemBinding
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.model.AdapterViewModel
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.sport.DateTimeUtils
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.util.ext.setDebounceLongClickListener

import torlezo.database.MenuDrawerItem
import torlezo.database.VideoItem

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * mList is kept by reference and later cleared and refilled in place, so the caller's list changes
 * with it.
 */
class RecordingAdapter(
    private val activity: Activity,
    val mList: ArrayList<VideoItem>,
    val recordingEventListener: RecordingEventListener?,
    private val adapterViewModel: AdapterViewModel
) : RecyclerView.Adapter<RecordingAdapter.BaseHolder>() {
    var checkMode = false
    var checkedCount = MutableLiveData(0)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHolder {
        // View type 100 comes from getItemViewType for the ad placeholder; every other value gets
        // a video row.
        return if (viewType == 100) {
            val binding =
                AdHolderBinding.inflate(LayoutInflater.from(activity), parent, false)
            AdHolder(binding)
        } else {
            val binding =
                RecordingsItemBinding.inflate(LayoutInflater.from(activity), parent, false)
            VideoHolder(binding)
        }
    }

    override fun getItemViewType(position: Int): Int {
        val item = mList[position]
        // The id is compared as text with -1224, the id withAd gives the inserted ad item; all
        // other items map to 101.
        return if (item.id.toString() == "-1224") {
            100
        } else {
            101
        }
    }

    /**
     * The flag is stored on every item rather than on the views, so rows bound later show the
     * right state; a full redraw is needed because each row may change.
     */
    fun showCheckBoxes(visibility: Boolean) {
        for (item in currentList) {
            item.isShowCheckbox = visibility
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BaseHolder, position: Int) {
        // Only video rows are bound here; an AdHolder sets up its ad once when it is created.
        when (holder) {
            is VideoHolder -> {
                val item = mList[position]
                Glide.with(activity)
                    .load(item.thumbnail)
                    .placeholder(R.drawable.ic_icon_recordings)
                    .error(R.drawable.ic_icon_recordings)
                    .into(holder.videoImg)
                holder.txtTitle.text = item.title
                Log.d("tagDataCheckState", "onBindViewHolder $item")
                holder.checkBox.visibility = if (item.isShowCheckbox) View.VISIBLE else View.GONE
                holder.checkBox.isChecked = item.isChecked
                // The CheckBox has already toggled itself when this runs, so flipping the item's
                // flag keeps the two in step before the new state goes to the view model.
                holder.checkBox.setOnClickListener {
                    item.isChecked = !item.isChecked
                    adapterViewModel.checkItem(
                        holder.checkBox.isChecked,
                        null,
                        null,
                        item
                    )
                }
                val durationString = DateTimeUtils.convertDuration(item.duration.toLong())
                // App.locale must be set before binding, or the non-null assertion throws.
                val date = DateTimeUtils.formatToDate(item.data.toLong(), App.locale!!)
                holder.txtDate.text = date
                holder.tvDuration.text = durationString
                holder.itemView.setOnClickListener {
                    recordingEventListener?.onVideoClick(item)
                }

                // A tap on the container does not open the video directly: the open action is
                // passed as a callback to Supremo.showInter.
                holder.container.setOnClickListener {
                    Supremo.showInter(
                        activity,
                        "IPTV6_Inter_Recordings_SelectItem_1691592677164"
                    ) {
                        recordingEventListener?.onVideoClick(item)
                    }
                }

                holder.container.setDebounceLongClickListener {
                    // adapterPosition is read at click time, so it reflects moves made after
                    // binding.
                    recordingEventListener?.onMenuClick(item, holder.adapterPosition, holder.view)
                }
            }
        }
    }

    fun updateList(list: ArrayList<VideoItem>) {
        withAd(list)
    }

    // Inserts a native ad placeholder after the first item when a native ad is available.
    private fun withAd(items: List<VideoItem>) {
        // With an ad available, [A, B, C] becomes [A, ad, B, C] and [A] becomes [A, ad]. An empty
        // list gets no ad, because the loop never reaches index 0.
        CoroutineScope(Dispatchers.Main).launch {
            val newItems = if (!Supremo.isNativeAvailable("IPTV6_native_1691591003112")) {
                items
            } else {
                val mutableList = ArrayList<VideoItem>()
                items.forEachIndexed { index, item ->
                    if (index == 0) {
                        mutableList.add(item)
                        val ad = VideoItem(-1224, "", "", "", "")
                        mutableList.add(ad)
                    } else {
                        mutableList.add(item)
                    }
                }
                mutableList
            }
            // Clearing and refilling inside the coroutine keeps the list change and the redraw
            // together on the main thread.
            mList.clear()
            mList.addAll(newItems)
            notifyDataSetChanged()
        }
    }

    /**
     * Returns the same list object as mList, not a copy.
     */
    val currentList: ArrayList<VideoItem>
        get() = mList

    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * bind is an empty hook; rows are filled in onBindViewHolder instead.
     */
    open class BaseHolder(view: ViewBinding) : RecyclerView.ViewHolder(view.root) {
        open fun bind(file: MenuDrawerItem) {}
    }

    inner class AdHolder(binding: ViewBinding) : BaseHolder(binding) {
        init {
            // The ad key is set once per holder, so a recycled AdHolder keeps its first setup.
            CoroutineScope(Dispatchers.Main).launch {
                binding.root.findViewById<NativeAdView>(R.id.nativeHolder)
                    .setKey("IPTV6_native_1691591003112")
            }
        }
    }

    /**
     * Looks up the row's views once so binding can reuse them.
     */
    inner class VideoHolder(binding: RecordingsItemBinding) : BaseHolder(binding) {
        val view: ConstraintLayout = binding.root
        val videoImg: ImageView = binding.imgMedia
        val tvDuration: TextView = binding.tvDuration
        val txtTitle: TextView = binding.title
        val txtDate: TextView = binding.tvDate
        val container: View = binding.recordingContainer
        val checkBox: CheckBox = binding.checkBoxItems

    }
}
