/*
 * Gson fills these classes from a title-details response by the @SerializedName keys. Only id and
 * each video's key are declared non-null, so every other field may be null when the response
 * leaves it out; MoviesRepository keeps only the key of the first video whose site is YouTube and
 * type is Trailer.
 */
package com.tordazo.movies.api.data.titles

import com.google.gson.annotations.SerializedName
import com.tordazo.movies.api.data.genres.GenreApi

/**
 * A title's details, with its videos (trailers) when asked for.
 */
data class TitleDetailsApi(
    @SerializedName("id") val id: String,
    @SerializedName("title") val title: String?,
    @SerializedName("overview") val overview: String?,
    @SerializedName("poster_path") val posterPath: String?,
    @SerializedName("vote_average") val voteAverage: Double?,
    @SerializedName("release_date") val releaseDate: String?,
    @SerializedName("runtime") val runtime: Int?,
    @SerializedName("genres") val genres: List<GenreApi>?,
    @SerializedName("videos") val videos: Videos?
) {
    data class Videos(@SerializedName("results") val results: List<Video>)

    data class Video(
        @SerializedName("key") val key: String,
        @SerializedName("site") val site: String?,
        @SerializedName("type") val type: String?
    )
}
