/*
 * Shows playlist channels in a RecyclerView, where each item becomes either a channel row or a
 * native ad slot depending on its fileId. ListAdapter compares submitted ChannelItem lists through
 * ChannelDiffCallback. Checkbox visibility, checked state and favourite state are instead changed
 * directly on the items and pushed to the views with explicit notify calls. currentItemUrl is
 * shared between the adapter and every ListHolder, so in player mode only the row whose streamURL
 * matches it shows the current marker. User actions go out through OnChannelEventListener, and
 * checkbox taps also go to AdapterViewModel.checkItem.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.base

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.IntDef
import androidx.core.content.ContextCompat
import androidx.core.widget.CompoundButtonCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.tordazo.supremo.supremo.base.Supremo
import com.tordazo.supremo.supremo.units.native_ad.NativeAdView
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.R
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.model.AdapterViewModel
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.util.ext.setDebounceLongClickListener
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.util.ext.setOnClickListenerGlobalWithProtect
import torlezo.database.ChannelItem
import kotlinx.coroutines.Dispatchers

@SuppressLint("NotifyDataSetChanged")
class BaseChannelsAdapter(
    context: Context,
    private val eventListener: OnChannelEventListener,
    val activity: Activity,
    var isFavourite: Boolean = false,
    var isPlayer: Boolean = false,
    val adapterViewModel: AdapterViewModel
) : ListAdapter<ChannelItem, BaseChannelsAdapter.GridHolder>(BaseChannelsAdapter.ChannelDiffCallback) {

    companion object {
        const val VIEW_TYPE_GRID = 0
        const val VIEW_TYPE_LIST = 1
        const val VIEW_TYPE_TILE = 2
        /**
         * A single static flag shared by every adapter instance. A title tap sets it to true in
         * favourites mode and to false otherwise, before the interstitial call.
         */
        var isFavouriteVideoClick = false
    }

    /**
     * Restricts values annotated with ViewType to the three layout constants above.
     */
    @IntDef(value = [VIEW_TYPE_LIST, VIEW_TYPE_GRID, VIEW_TYPE_TILE])
    @Retention(AnnotationRetention.RUNTIME)
    private annotation class ViewType

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    private var viewType: Int = 0

    /**
     * Stream URL of the row treated as currently playing. It starts empty and is compared against
     * each item's streamURL during bind.
     */
    private var currentItemUrl: String = ""

    /**
     * Both rows are looked up by streamURL before the field is overwritten, so the old row can be
     * rebound without the marker and the new one with it. For example, moving from the URL at
     * index 2 to the one at index 5 rebinds only rows 2 and 5. When URLs repeat, indexOfFirst
     * picks the first match.
     */
    fun setCurrentItemUrl(newCurrentItemUrl: String) {
        val prevItemIndex = currentList.indexOfFirst { it.streamURL == currentItemUrl }
        val newItemIndex = currentList.indexOfFirst { it.streamURL == newCurrentItemUrl }
        currentItemUrl = newCurrentItemUrl
        notifyItemChanged(prevItemIndex)
        notifyItemChanged(newItemIndex)
    }

    /**
     * Type 100 (ad placeholder) inflates the ad layout. Every other type, including 101, gets a
     * channel row wired to the event listener.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GridHolder {
        return if (viewType == 100) {
            val view = inflater.inflate(R.layout.ad_holder, parent, false)
            AdHolder(view)
        } else {
            val view = inflater.inflate(R.layout.channel_rv_item, parent, false)
            ListHolder(view, eventListener)
        }

    }

    /**
     * The flags are written directly onto the items already in currentList, so DiffUtil has no new
     * list to compare. notifyDataSetChanged forces every visible row to rebind and read
     * isShowCheckbox.
     */
    fun showCheckBoxes(visibility: Boolean) {
        currentList.forEach {
            it.isShowCheckbox = visibility
            Log.d("checkState", it.isShowCheckbox.toString())
        }
        notifyDataSetChanged()

    }

    // Items with fileId -1224 are ad placeholders.
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return if (item.fileId == -1224) 100 else 101
    }

    /**
     * A tap anywhere on the row sends the item straight to onChannelClick. ListHolder's title tap,
     * by contrast, goes through the interstitial and updates currentItemUrl. Ad rows get the same
     * row click listener, since this code does not check the view type.
     */
    override fun onBindViewHolder(holder: GridHolder, position: Int) {
        val item = getItem(position)
        if (item != null) {
            holder.bind(item, adapterViewModel)
            holder.itemView.setOnClickListener {
                eventListener.onChannelClick(item)
            }
            Dispatchers.Main
        }

    }

    /**
     * Base holder with an empty bind, so ad rows show only what their inflated layout provides.
     */
    open class GridHolder(private val view: View) : BaseChannelViewHolder(view) {
        override fun bind(channelItem: ChannelItem, adapterViewModel: AdapterViewModel) {}
    }

    /**
     * The native ad view is configured once per holder at creation with a fixed key. Rebinding a
     * recycled holder does not configure it again.
     */
    inner class AdHolder(view: View) : GridHolder(view) {
        init {
            (view.findViewById<View>(R.id.nativeHolder) as NativeAdView).setKey("IPTV6_native_1691591003112")
        }
    }

    /**
     * Binds one channel row. All child views are looked up once when the holder is created and
     * reused across binds.
     */
    inner class ListHolder(view: View, private val eventListener: OnChannelEventListener) :
        GridHolder(view) {
        private val channelBtnFav: ImageView = view.findViewById(R.id.img_channel_favourite)
        val channelTitle: TextView = view.findViewById(R.id.tv_channel_title)
        private val channelContainer = view.findViewById<View>(R.id.channel_container)
        private val textCurrent = view.findViewById<View>(R.id.tv_current)
        private val checkBox: CheckBox = view.findViewById(R.id.check_box_items)
        override fun bind(channelItem: ChannelItem, adapterViewModel: AdapterViewModel) {
            super.bind(channelItem, adapterViewModel)
            // Any exception during binding is caught and logged under TEXT_ERROR, and the steps
            // after the failing one are skipped. A recycled row may therefore keep values from its
            // previous item.
            try {
                // Player mode forces the row background and shows the current marker only for the
                // item matching currentItemUrl. Outside player mode, neither view is touched here.
                if (isPlayer) {
                    channelContainer.setBackgroundResource(R.color.color21)
                    textCurrent.visibility =
                        if (channelItem.streamURL == currentItemUrl) View.VISIBLE else View.GONE

                }
                // Favourite channels get a different checkbox tint colour list from ordinary ones.
                if (channelItem.favorite) {
                    CompoundButtonCompat.setButtonTintList(
                        checkBox,
                        ContextCompat.getColorStateList(
                            activity,
                            R.drawable.checkbox_favourite_channels_tint_color
                        )
                    )

                } else {
                    CompoundButtonCompat.setButtonTintList(
                        checkBox,
                        ContextCompat.getColorStateList(
                            activity,
                            R.drawable.checkbox_channels_tint_color
                        )
                    )
                }

                checkBox.visibility = if (channelItem.isShowCheckbox) View.VISIBLE else View.GONE
                checkBox.isChecked = channelItem.isChecked

                // Flips the item's own isChecked (false becomes true, true becomes false). It then
                // passes the checkbox's view state, which the click has already toggled, to the
                // view model.
                checkBox.setOnClickListener {
                    channelItem.isChecked = true.takeIf { !channelItem.isChecked } ?: false
                    adapterViewModel.checkItem(checkBox.isChecked, item = channelItem)

                }

                // Records in the shared static flag which list the tap came from. Inside the block
                // passed to Supremo.showInter, it moves the current marker and hands the item to
                // onChannelClick. A null streamURL leaves the marker where it was.
                channelTitle.setOnClickListenerGlobalWithProtect {
                    if (!isFavourite) {
                        isFavouriteVideoClick = false


                        Supremo.showInter(
                            activity = activity,
                            key = "IPTV6_Inter_Channels_SelectChannel_1691592581912"
                        )
                        {
                            channelItem.streamURL?.let {streamUrl->
                                setCurrentItemUrl(
                                    streamUrl
                                )
                            }
                            eventListener.onChannelClick(channelItem)

                        }
                    } else {
                        isFavouriteVideoClick = true


                        Supremo.showInter(
                            activity = activity,
                            key = "IPTV6_Inter_Favorites_SelectChannel_1691592657594"
                        ) {
                            channelItem.streamURL?.let { streamUrl->
                                setCurrentItemUrl(
                                    streamUrl
                                )
                            }
                            eventListener.onChannelClick(channelItem)

                        }
                    }
                }
                channelTitle.text = channelItem.channelName ?: ""
                // The icon depends on the mode: the favourites list uses the white enabled icon,
                // player mode uses the player icon, and otherwise the plain enabled icon is used.
                // A channel that is not a favourite always gets the disabled icon. For example,
                // isFavourite=false, isPlayer=true and favorite=true give
                // ic_channel_player_favourite_enabled.
                val favIconRes = if (isFavourite) {
                    if (channelItem.favorite) R.drawable.ic_channel_favourite_white_enabled
                    else R.drawable.ic_channel_favorite_disabled
                } else {
                    if (isPlayer) {
                        if (channelItem.favorite) R.drawable.ic_channel_player_favourite_enabled
                        else R.drawable.ic_channel_favorite_disabled
                    } else {
                        if (channelItem.favorite) R.drawable.ic_channel_favourite_enabled
                        else R.drawable.ic_channel_favorite_disabled
                    }
                }

                // adapterPosition is read when the long press fires, not at bind time, so it gives
                // the row's position at that moment.
                channelTitle.setDebounceLongClickListener(
                    action = {
                        eventListener.onMenuClick(channelItem, adapterPosition, channelTitle)
                    })

                channelBtnFav.setImageResource(favIconRes)
                // Flips favorite on the item itself, recomputes the icon with the same rules as
                // above and reports the new value. The adapter is not notified, so only this row's
                // icon changes immediately.
                channelBtnFav.setOnClickListener {
                    channelItem.favorite = !channelItem.favorite
                    val favIconRes = if (isFavourite) {
                        if (channelItem.favorite) R.drawable.ic_channel_favourite_white_enabled else R.drawable.ic_channel_favorite_disabled
                    } else {
                        if (isPlayer) {
                            if (channelItem.favorite) R.drawable.ic_channel_player_favourite_enabled else R.drawable.ic_channel_favorite_disabled
                        } else {
                            if (channelItem.favorite) R.drawable.ic_channel_favourite_enabled else R.drawable.ic_channel_favorite_disabled
                        }
                    }
                    channelBtnFav.setImageResource(favIconRes)
                    eventListener.onChannelFavChange(channelItem, channelItem.favorite)
                }


            } catch (e:Throwable){
                Log.d("TEXT_ERROR", "-------------> ${e.message}")
            }
        }
    }

    /**
     * Rows match by id. Their contents count as unchanged only when equals holds and favorite also
     * matches.
     */
    private object ChannelDiffCallback : DiffUtil.ItemCallback<ChannelItem>() {
        override fun areItemsTheSame(oldItem: ChannelItem, newItem: ChannelItem) =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: ChannelItem, newItem: ChannelItem) =
            oldItem == newItem && oldItem.favorite == newItem.favorite
    }
}
