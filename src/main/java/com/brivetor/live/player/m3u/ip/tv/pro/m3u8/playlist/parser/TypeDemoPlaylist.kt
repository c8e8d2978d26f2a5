/*
 * Each entry carries its remote address. url prefers the system property, which is read again on
 * every access, so setting it later still takes effect.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.parser

/**
 * The playlists the app can fetch by itself. Runs and tests point the demo at a server on this
 * machine through the system property [URL_PROPERTY].
 */
enum class TypeDemoPlaylist(private val remoteUrl: String) {
    PLAYLIST_DEMO("https://drive.google.com/uc?export=download&id=1l9I9piaDESwyPtBE1D4hNRWgGKJwq87a");

    val url: String
        get() = System.getProperty(URL_PROPERTY) ?: remoteUrl

    companion object {
        const val URL_PROPERTY = "iptv.demo.playlist.url"
    }
}
