/*
 * Gson fills one page of a title-list response here, and MoviesRepository derives the next page
 * from page and totalPages: page + 1 while page < totalPages, and null on the last, e.g. page 3 of
 * 3 gives null.
 */
package com.tordazo.movies.api.data.titles

import com.google.gson.annotations.SerializedName

/**
 * One page of a title list.
 */
data class TitlesPageApi(
    @SerializedName("page") val page: Int,
    @SerializedName("total_pages") val totalPages: Int,
    @SerializedName("results") val results: List<TitleApi>
) {
    data class TitleApi(
        @SerializedName("id") val id: String,
        @SerializedName("title") val title: String?,
        @SerializedName("overview") val overview: String?,
        @SerializedName("poster_path") val posterPath: String?,
        @SerializedName("vote_average") val voteAverage: Double?,
        @SerializedName("release_date") val releaseDate: String?
    )
}
