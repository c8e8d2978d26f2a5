/*
 * Models the rows of a movie details screen as a closed set of kinds: header, title, description,
 * genre list and a native ad slot. Each data variant wraps one piece of title or genre data, while
 * NativeAd carries no data and is one shared instance.
 */
package com.smart.m3u8.player.iptv.ui.activities.movies.fragments.details.data

import com.tordazo.movies.api.data.genres.Genre
import com.tordazo.movies.api.data.titles.Titles

sealed class MovieDetailsUI {

    data class Header(val title: Titles.Title): MovieDetailsUI() {
        /**
         * Never equal, not even to itself, so any equality check treats every item as changed.
         */
        override fun equals(other: Any?): Boolean = false
        override fun toString(): String = "Header(title=${this.title})"
    }

    data class Title(val title: Titles.Title): MovieDetailsUI() {
        override fun equals(other: Any?): Boolean = false
        override fun toString(): String = "Title(title=${this.title})"
    }

    data class Description(val description: Titles.Title.Description): MovieDetailsUI() {
        override fun equals(other: Any?): Boolean = false
        override fun toString(): String = "Description(description=${this.description})"
    }

    data class Genres(val genres: List<Genre>): MovieDetailsUI() {
        override fun equals(other: Any?): Boolean = false
        override fun toString(): String = "Genres(genres=${this.genres})"
    }

    object NativeAd: MovieDetailsUI()

}
