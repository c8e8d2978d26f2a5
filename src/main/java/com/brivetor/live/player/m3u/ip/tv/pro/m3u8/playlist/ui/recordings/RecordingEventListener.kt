package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.recordings

import android.view.View
import torlezo.database.VideoItem

/** What the recordings list reports to its screen. */
interface RecordingEventListener {
    fun onVideoClick(item: VideoItem)

    /** A long press on a recording: its menu, shown next to [anchor]. */
    fun onMenuClick(item: VideoItem, position: Int, anchor: View)
}
