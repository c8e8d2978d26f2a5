/*
 * Holds mutable display data for one video folder: its path, item count, title, modification time,
 * size, and tab and ad flags.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.mediastore

data class VideoFolderData(
    var folderPath: String = "",
    var items: Int = 0,
    var title: String = "Folder",
    var lastModification: Long = 0,
    var fileSize: Long = 0,
    var isNewTab: Boolean = false,
    var showAd: Boolean = false
)
