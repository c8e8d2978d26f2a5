/*
 * Shows playlist files in a RecyclerView list, with native ad rows placed wherever an item carries
 * the ad marker count. Lists submitted to the adapter are diffed by PlaylistDiffCallback,
 * getItemViewType picks the row kind, and FileHolder binds each file row and sends clicks to the
 * listener and checkbox toggles to AdapterViewModel. A long press starts check mode once: it tells
 * the listener, sets checkedCount to 1 and redraws every row. showCheckBoxes changes the submitted
 * items in place and then forces a full rebind.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.peekfile

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.tordazo.supremo.supremo.units.native_ad.NativeAdView
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.R
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.data.PlaylistItemUI
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.databinding.IptvFileItemLayoutBinding
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.model.AdapterViewModel
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.util.ext.setDebounceLongClickListener
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.util.ext.setOnClickListenerGlobalWithProtect
import torlezo.database.MenuDrawerItem

class IPTvFilesAdapter(
    context: Context,
    private val listener: IPTVFileEventListener,
    private val adapterViewModel: AdapterViewModel

    ) : ListAdapter<PlaylistItemUI, IPTvFilesAdapter.BaseHolder>(PlaylistDiffCallback) {

    /**
     * Built once from the constructor context and used only for ad rows, while file rows inflate
     * from the parent's context.
     */
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * Once true, later long presses return early, and nothing in this class sets it back to false.
     */
    var checkMode = false
    var checkedCount = MutableLiveData<Int>(0)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHolder {
        // Only 100 gives an ad row, so 101 and any other type get a FileHolder.
        return if (viewType == 100) {
            val view = inflater.inflate(R.layout.ad_holder, parent, false)
            AdHolder(view)
        } else {
            val binding = IptvFileItemLayoutBinding.inflate( LayoutInflater.from(parent.context),  parent, false)
            FileHolder(binding)
        }
    }
    /**
     * For example, an item whose count is -1224 gets type 100 and all others get 101.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // a count of -1224 marks an ad placeholder item
        return if (item.menuDrawerItem.count == -1224) {
            100
        } else {
            101
        }
    }

    override fun onBindViewHolder(holder: BaseHolder, position: Int) {
        val item = getItem(position)
        item?.let {
            holder.bind(
                item, adapterViewModel
            )

            val view = holder.itemView.findViewById<ImageView>(R.id.img_menu)
            item.menuDrawerItem.ipTvFile.checked
        }
    }

    inner class FileHolder(binding: IptvFileItemLayoutBinding) :
        BaseHolder(binding.root) {

        private val context: Context = binding.root.context
        internal val item: View = binding.itemContainer
        private val tvName: TextView = binding.title
        private val tvChannels: TextView = binding.tvChannelsCount
        private val tvDate: TextView = binding.tvDate
        private val tvCurrent: TextView = binding.tvCurrent

        private val checkBox: CheckBox = binding.checkBoxItems

        /**
         * Listeners are set again on every bind, so a recycled holder drops the closures of the
         * row it showed before.
         */
        override fun bind(playlist: PlaylistItemUI, adapterViewModel: AdapterViewModel) {
            item.setOnClickListenerGlobalWithProtect {
                onFileItemClick(playlist.menuDrawerItem, position)
            }
            checkBox.isVisible = playlist.isShowCheckbox
            checkBox.isChecked = playlist.isChecked
            // A CheckBox toggles itself before its click listener runs, so checkBox.isChecked here
            // is already the new state handed to the view model.
            checkBox.setOnClickListener {
                playlist.isChecked = !playlist.isChecked
                adapterViewModel.checkItem(checkBox.isChecked, playlist)
            }

            // The listener gets the row view for its menu first, and then check mode is started.
            item.setDebounceLongClickListener {
                listener.onMenuClick(playlist.menuDrawerItem, item)
                onFileItemLongClick(playlist.menuDrawerItem)
            }

            tvName.text = playlist.menuDrawerItem.ipTvFile.title
            // The item count is shown as the channel count text.
            tvChannels.text = playlist.menuDrawerItem.count.toString()
            tvDate.text = playlist.menuDrawerItem.ipTvFile.insertedOn
            // The current flag picks both the label and its colour.
            if (playlist.menuDrawerItem.ipTvFile.current) {
                tvCurrent.text = context.getString(R.string.current)
                tvCurrent.setTextColor(context.getColor(R.color.main_divider_color_purple))
            } else {
                tvCurrent.text = context.getString(R.string.not_choosen)
                tvCurrent.setTextColor(context.getColor(R.color.light_grey_color))
            }
        }
    }

    inner class AdHolder(view: View) :
        BaseHolder(view) {
        /**
         * The ad key is set once when the holder is created, and the empty base bind leaves ad
         * rows unchanged on rebind.
         */
        init {

            val nativeAdView = view.findViewById<View>(R.id.nativeHolder) as NativeAdView
            nativeAdView.setKey("IPTV6_native_1691591003112")
        }
    }

    /**
     * Returns true only on the first long press, which marks this file checked and starts the
     * count at 1.
     */
    internal fun onFileItemLongClick(item: MenuDrawerItem): Boolean {
        if (checkMode) return false

        listener.onCheckModeStart()
        checkMode = true

        checkedCount.value = 1
        item.ipTvFile.checked = true
        // Every row is rebound because entering check mode can change how every row looks.
        notifyDataSetChanged()
        return true
    }

    internal fun onFileItemClick(item: MenuDrawerItem, position: Int) {
        listener.onIpTvFileClick(item.ipTvFile)
    }

    /**
     * The base bind does nothing, so only subclasses that override it show item data.
     */
    open class BaseHolder(view: View) : RecyclerView.ViewHolder(view) {
        open fun bind(playlist: PlaylistItemUI, adapterViewModel: AdapterViewModel) {

        }
    }

    private object PlaylistDiffCallback : DiffUtil.ItemCallback<PlaylistItemUI>() {
        override fun areItemsTheSame(oldItem: PlaylistItemUI, newItem: PlaylistItemUI): Boolean {
            // Rows count as the same item when their file ids match, even if other fields differ.
            return oldItem.menuDrawerItem.ipTvFile.id == newItem.menuDrawerItem.ipTvFile.id
        }

        override fun areContentsTheSame(oldItem: PlaylistItemUI, newItem: PlaylistItemUI): Boolean {
            // Rows are redrawn only when PlaylistItemUI equality reports a change.
            return oldItem == newItem
        }
    }

    /**
     * The flag is written into the current item objects, so DiffUtil would see no change, and the
     * full notify below is what makes the rows rebind.
     */
    fun showCheckBoxes(visibility: Boolean) {
        currentList.forEach {
            it.isShowCheckbox = visibility
            Log.d("checkState", it.isShowCheckbox.toString())
        }
        notifyDataSetChanged()
    }
}
