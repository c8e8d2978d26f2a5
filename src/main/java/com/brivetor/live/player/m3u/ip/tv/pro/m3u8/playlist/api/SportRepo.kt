/*
 * Wraps Retrofit's SportService so callers get suspend calls with the event date window already
 * filled in. The listing calls are bounded by DateTimeUtils.apiDate() and apiDate(DAYS), search
 * only by a start date, and the single-event lookup by nothing but its id. getEvents chooses
 * between the service overloads with and without a league id.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.api

import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.BuildConfig
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.sport.DateTimeUtils
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.sport.data.Leagues
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.sport.events_data.SportEvents
import javax.inject.Inject
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The sport API (SportService over Retrofit). Its address is BuildConfig.API_BASE unless the system
 * property [URL_PROPERTY] names another one (runs and tests point it at a server on this machine).
 */
class SportRepo @Inject constructor() {

    /**
     * Built per SportRepo, so the property is read at construction and setting it later does not
     * move an existing repo. Retrofit rejects a base URL that does not end in '/'.
     */
    private val service: SportService = Retrofit.Builder()
        .baseUrl(System.getProperty(URL_PROPERTY) ?: BuildConfig.API_BASE)
        .client(client)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(SportService::class.java)

    /**
     * Passed straight through, with no date window.
     */
    suspend fun getLeagues(sportId: Int, page: Int): Leagues = service.getLeagues(sportId, page)

    /** Events not started yet, from today for [DAYS] days; [leagueId] null means every league. */
    suspend fun getEvents(sportId: Int, leagueId: Int?, page: Int): SportEvents =
        if (leagueId == null) service.getEvents(sportId, dateStart = DateTimeUtils.apiDate(), dateEnd = DateTimeUtils.apiDate(DAYS), page = page)
        else service.getEvents(sportId, leagueId, dateStart = DateTimeUtils.apiDate(), dateEnd = DateTimeUtils.apiDate(DAYS), page = page)

    /** Events of [sportId] whose names are like [name], from today on. */
    suspend fun search(name: String, sportId: Int, page: Int): SportEvents =
        service.searchThroughSportEvents(name, sportId, page, DateTimeUtils.apiDate())

    /**
     * Looked up by id alone; the answer still comes in the list type SportEvents.
     */
    suspend fun getSingleEvent(id: Int): SportEvents = service.getSingleEvent(id)

    /** Events of every sport not started yet, from today for [DAYS] days. */
    suspend fun getNewEvents(page: Int): SportEvents =
        service.getNewEvents(dateStart = DateTimeUtils.apiDate(), dateEnd = DateTimeUtils.apiDate(DAYS), page = page)

    companion object {
        // When unset, System.getProperty returns null and the build's API_BASE is used.
        const val URL_PROPERTY = "iptv.sport.api.url"

        /** One HTTP client (its threads and connections) for every repo. */
        private val client = OkHttpClient()

        /** How many days ahead the event lists reach. */
        const val DAYS = 7
    }
}
