/*
 * Models one page of movie results: its page number, the next page number or null, and the titles,
 * each with nested description details.
 */
package com.tordazo.movies.api.data.titles

import com.tordazo.movies.api.data.genres.Genre
import java.util.UUID

data class Titles(val page: Int, val nextPage: Int?, val titles: List<Title>) {
    /**
     * Each Title built without an id gets a fresh random UUID string, so two such titles never
     * compare equal.
     */
    data class Title(
        val id: String = UUID.randomUUID().toString(),
        val posterUrl: String?,
        val youtubeTrailerId: String?,
        val rating: Double?,
        val description: Description?,
        var isFavorite: Boolean = false
    ) {
        data class Description(
            val titleName: String?,
            val description: String?,
            val genres: List<Genre>?,
            val runtime: Runtime?,
            val releaseDate: String,
            var credits: Credits?
        ) {
            data class Runtime(val seconds: Int?, val displayValue: String?)
        }
    }

    val isFirstPage get() = page == 1
}
