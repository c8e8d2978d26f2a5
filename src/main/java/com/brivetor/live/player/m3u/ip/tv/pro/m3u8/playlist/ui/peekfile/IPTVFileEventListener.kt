package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.peekfile

import android.view.View
import torlezo.database.IpTvFile
import torlezo.database.MenuDrawerItem

/** What the playlists list reports to its screen. */
interface IPTVFileEventListener {
    /** A long press on a playlist: its own menu, shown next to [anchor]. */
    fun onMenuClick(item: MenuDrawerItem, anchor: View)

    /** Select mode starts: the rows show their check boxes. */
    fun onCheckModeStart()

    fun onIpTvFileClick(ipTvFile: IpTvFile)
}
