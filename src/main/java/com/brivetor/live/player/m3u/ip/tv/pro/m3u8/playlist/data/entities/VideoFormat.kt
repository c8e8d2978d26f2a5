package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.data.entities

/** Stream and file formats, by the extension their URLs carry. */
enum class VideoFormat(val format: String) {
    M3U8(".m3u8"),
    MP4(".mp4"),
    TS(".ts"),
    MKV(".mkv")
}
