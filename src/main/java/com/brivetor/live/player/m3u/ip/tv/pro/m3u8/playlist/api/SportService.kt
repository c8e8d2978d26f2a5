/*
 * Declares a Retrofit service whose suspend functions each make one HTTP call to the sportscore1
 * RapidAPI host and return the JSON body as SportEvents or Leagues. Retrofit builds the
 * implementation, and callers run these functions from a coroutine. Every filter goes in the URL
 * as a query or path parameter, even on the POST endpoints, so no request body is sent.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.api

import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.sport.data.Leagues
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.sport.events_data.SportEvents
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST

interface SportService {

    @Headers(
        "X-RapidAPI-Host: sportscore1.p.rapidapi.com",
        "X-RapidAPI-Key: YOUR_RAPIDAPI_KEY",
    )
    /**
     * status defaults to notstarted, so a caller that passes only the dates and page gets upcoming
     * events across all sports.
     */
    @POST("events/search")
 suspend fun getNewEvents(
        @retrofit2.http.Query("status") status: String = "notstarted",
        @retrofit2.http.Query("date_start") dateStart: String,
        @retrofit2.http.Query("date_end") dateEnd: String,
        @retrofit2.http.Query("page") page: Int
    ) : SportEvents

@Headers(
    "X-RapidAPI-Host: sportscore1.p.rapidapi.com",
    "X-RapidAPI-Key: YOUR_RAPIDAPI_KEY",
)
/**
 * This overload sends sport_id and league_id. The overload below drops league_id, so the
 * parameters a caller passes decide which one is used.
 */
@POST("events/search")
suspend fun getEvents(
    @retrofit2.http.Query("sport_id") sportId: Int,
    @retrofit2.http.Query("league_id") leagueId: Int,
    @retrofit2.http.Query("status") status: String = "notstarted",
    @retrofit2.http.Query("date_start") dateStart: String,
    @retrofit2.http.Query("date_end") dateEnd: String,
    @retrofit2.http.Query("page") page: Int
) : SportEvents

    @Headers(
        "X-RapidAPI-Host: sportscore1.p.rapidapi.com",
        "X-RapidAPI-Key: YOUR_RAPIDAPI_KEY",
    )
    @POST("events/search")
    suspend fun getEvents(
        @retrofit2.http.Query("sport_id") sportId: Int,
        @retrofit2.http.Query("status") status: String = "notstarted",
        @retrofit2.http.Query("date_start") dateStart: String,
        @retrofit2.http.Query("date_end") dateEnd: String,
        @retrofit2.http.Query("page") page: Int
    ) : SportEvents

    /**
     * The id fills the {eventId} path segment, and the response uses the same SportEvents wrapper
     * as the searches.
     */
    @GET("events/{eventId}")
   suspend fun getSingleEvent(@retrofit2.http.Path("eventId")id: Int)  : SportEvents

    @GET("sports/{sportId}/leagues")
    @Headers(
        "X-RapidAPI-Host: sportscore1.p.rapidapi.com",
        "X-RapidAPI-Key: YOUR_RAPIDAPI_KEY",
    )
    suspend fun getLeagues(
        @retrofit2.http.Path("sportId") id: Int,
        @retrofit2.http.Query("page") page: Int
    ): Leagues



    @Headers(
        "X-RapidAPI-Host: sportscore1.p.rapidapi.com",
        "X-RapidAPI-Key: YOUR_RAPIDAPI_KEY",
    )
    /**
     * Unlike the searches above, this one takes a single date and has no status filter.
     */
    @POST("events/search-similar-name")
   suspend fun searchThroughSportEvents(
        @retrofit2.http.Query("name") query: String,
        @retrofit2.http.Query("sport_id") sportId: Int,
        @retrofit2.http.Query("page") page: Int,
      @retrofit2.http.Query("date") date: String,
    ) : SportEvents
}
