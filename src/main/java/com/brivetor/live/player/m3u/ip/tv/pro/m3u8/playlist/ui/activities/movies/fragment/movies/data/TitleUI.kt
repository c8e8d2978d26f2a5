/*
 * Sealed item types for a title list: a wrapped title, a loading placeholder, or a native ad slot.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.movies.fragment.movies.data

import com.tordazo.movies.api.data.titles.Titles

sealed class TitleUI {

    data class Data(val data: Titles.Title) : TitleUI()

    object Loader : TitleUI()

    object NativeAd : TitleUI()

}
