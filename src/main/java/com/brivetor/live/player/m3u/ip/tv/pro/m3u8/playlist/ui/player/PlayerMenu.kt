/*
 * A singleton wraps a MaterialDrawer side menu for PlayerActivity and passes taps on channel items
 * to a callback. build must run first. Until then, and after destroy, menu is null and the drawer
 * calls do nothing. The last tapped item is kept so that setFavorite can update its channel.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.player

import android.view.View
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.R
import com.mikepenz.materialdrawer.Drawer
import com.mikepenz.materialdrawer.DrawerBuilder
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem
import torlezo.database.ChannelItem

object PlayerMenu {

    var menu: Drawer? = null
    private var selected: IDrawerItem<*>? = null

    fun build(playerActivity: PlayerActivity, menuChannelClick: (ChannelItem) -> Unit) {
        val builder = DrawerBuilder(playerActivity)
        builder.withActionBarDrawerToggleAnimated(false)
        builder.withOnDrawerItemClickListener(object : Drawer.OnDrawerItemClickListener {
            override fun onItemClick(
                view: View?,
                position: Int,
                drawerItem: IDrawerItem<*>
            ): Boolean {
                // This is stored before the tag check, so any tapped item, channel or not, becomes
                // the target of setFavorite.
                selected = drawerItem
                drawerItem.tag?.let { tag ->
                    if (tag is ChannelItem) {
                        menuChannelClick.invoke(tag)
                    }
                }
                // Returning false leaves the click unconsumed, so the drawer's own default
                // handling still runs.
                return false
            }
        })
        menu = builder.withSliderBackgroundDrawableRes(R.drawable.material_drawer_bg).build()
    }

    fun addItems(items: List<IDrawerItem<*>>) {
        menu?.addItems(*items.toTypedArray())
    }

    fun close() {
        if (isMenuDrawerOpen()) {
            menu?.closeDrawer()
        }
    }

    fun open() {
        if (!isMenuDrawerOpen()) {
            menu?.openDrawer()
        }
    }

    private fun isMenuDrawerOpen(): Boolean {
        return menu?.isDrawerOpen ?: false
    }

    fun destroy(){
        // This only drops the drawer reference. selected keeps its last item, so setFavorite still
        // works.
        menu = null
    }

    fun setFavorite(isFavorite: Boolean) {
        val tag = selected?.tag
        if (tag is ChannelItem) tag.favorite = isFavorite
    }
}
