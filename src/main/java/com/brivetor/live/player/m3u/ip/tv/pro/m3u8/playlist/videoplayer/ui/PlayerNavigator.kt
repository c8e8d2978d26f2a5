package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.videoplayer.ui

import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.mediastore.entities.VideoData

object PlayerNavigator {
    var index = 0
    var dataList = listOf<VideoData>()
    var isFullScreenSize = false

    fun passData(startIndex: Int, dataList: List<VideoData>) {
        this.index = startIndex
        this.dataList = dataList
    }

    // Advances to the next item, wrapping around to the first one past the end
    fun next() {
        if (index + 1 > dataList.lastIndex) index = 0
        else index += 1
    }

    /**
     * Stops at the first item rather than wrapping, unlike next.
     */
    fun prev() {
        if (index - 1 < 0) index = 0
        else index -= 1
    }

    /**
     * Throws when dataList is empty or index is out of its range, such as a startIndex past the
     * end.
     */
    fun getCurrentVideoData() = dataList[index]
}
