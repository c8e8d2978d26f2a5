/*
 * Retrofit suspend endpoints for genres, movie lists, search, details and credits, each decoded
 * into its data class. Every call returns its parsed body or throws.
 */
package com.tordazo.movies.api

import com.tordazo.movies.api.data.genres.GenresApi
import com.tordazo.movies.api.data.titles.ActorsResponseApi
import com.tordazo.movies.api.data.titles.TitleDetailsApi
import com.tordazo.movies.api.data.titles.TitlesPageApi
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ApiService {

    /**
     * Paths have no leading slash, so they resolve relative to the base URL.
     */
    @GET("genre/movie/list")
    suspend fun getGenres(): GenresApi

    /** Null parameters are left out of the request. */
    @GET("discover/movie")
    suspend fun discoverTitles(
        @Query("page") page: Int,
        @Query("sort_by") sortBy: String,
        @Query("with_genres") genre: String?,
        @Query("primary_release_date.gte") releasedFrom: String?,
        @Query("primary_release_date.lte") releasedTo: String?
    ): TitlesPageApi

    @GET("movie/popular")
    suspend fun getPopularTitles(@Query("page") page: Int): TitlesPageApi

    @GET("search/movie")
    suspend fun searchTitles(@Query("query") query: String, @Query("page") page: Int): TitlesPageApi

    /**
     * The default asks the server to embed the videos in the details response, which saves a
     * second call.
     */
    @GET("movie/{id}")
    suspend fun getTitle(
        @Path("id") id: String,
        @Query("append_to_response") append: String = "videos"
    ): TitleDetailsApi

    /**
     * id is a String in the path, and Retrofit URL-encodes it.
     */
    @GET("movie/{id}/credits")
    suspend fun getCredits(@Path("id") id: String): ActorsResponseApi
}
