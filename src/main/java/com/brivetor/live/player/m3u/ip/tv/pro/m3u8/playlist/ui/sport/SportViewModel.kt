/*
 * Holds the sport screens' shared state and fetches their pages from sportRepo. Both list screens
 * reset currentPage and lastPage first. Each nextLeagues or nextEvents call then asks for
 * currentPage + 1, advances the counter only after the request returns and takes lastPage from the
 * reply, which isLastPage compares against. Events are marked with hasNotification from the stored
 * reminders, and paged events get ad rows for users without premium.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.sport

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.App
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.api.SportRepo
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.sport.data.LeagueCategory
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.sport.events_data.DataItem
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.sport.events_data.League
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import torlezo.database.sport.db.EventNotification

/**
 * The sport screens' state: the chosen sport and league, the page last loaded of the open list, the
 * search text, and the event a reminder opened the screen for.
 */
class SportViewModel : ViewModel() {

    /**
     * Must be assigned before any fetch, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var sportRepo: SportRepo

    var currentSportId = 0
    /** The chosen league's id, or [ALL_LEAGUES] for every league of the sport. */
    var currentLeague = ALL_LEAGUES
    /** The page of the open list loaded last (0: none yet). */
    var currentPage = 0
    var lastPage = 1
    var isLoading = false
    var defEvent: EventNotification? = null

    private val _query = MutableLiveData("")
    val query: LiveData<String> = _query

    fun search(query: String) {
        _query.value = query
    }

    /**
     * With the reset values 0 and 1 this is false; after page 3 of a reply whose last page is 3,
     * it is true.
     */
    val isLastPage get() = currentPage >= lastPage

    /** The next page of the sport's leagues; the first starts with the "All Events" row. */
    suspend fun nextLeagues(): List<Any> {
        val leagues = sportRepo.getLeagues(currentSportId, currentPage + 1)
        currentPage++
        lastPage = leagues.meta.lastPage
        // A league takes its Russian name only when the language is ru and that name is not empty,
        // and the English one otherwise.
        val russian = (App.locale ?: Locale.getDefault()).language == "ru"
        leagues.adMixedList = arrayListOf()
        if (currentPage == 1) leagues.adMixedList.add(LeagueCategory(ALL_LEAGUES, "All Events"))
        leagues.data.orEmpty().forEach {
            it.localizedTitle = if (russian && it.nameTranslations.ru.isNotEmpty()) it.nameTranslations.ru else it.nameTranslations.en
            leagues.adMixedList.add(League(it.id, it.localizedTitle))
        }
        return leagues.adMixedList
    }

    /**
     * The next page of the chosen league's events (or of the sport's, for [ALL_LEAGUES]), each marked
     * when it has a reminder, with an ad row after every [AD_EVERY] events for users without premium.
     */
    suspend fun nextEvents(skip: Set<Int> = emptySet()): List<Any> {
        val league = currentLeague.takeIf { it != ALL_LEAGUES }
        val events = sportRepo.getEvents(currentSportId, league, currentPage + 1)
        currentPage++
        lastPage = events.meta.lastPage
        // Events in skip are removed before the ads go in, so ad positions count only the events
        // kept.
        return withAds(markReminders(events.data.orEmpty().filter { it.id !in skip }))
    }

    /** The reminder's event, fetched anew, to show first; none if the API no longer has it. */
    suspend fun defaultEvent(): List<DataItem> {
        val id = defEvent?.eid ?: return emptyList()
        // A failed request yields an empty list instead of an error.
        return markReminders(runCatching { sportRepo.getSingleEvent(id) }.getOrNull()?.data.orEmpty())
    }

    /** The sport's events whose names are like [name]. */
    suspend fun searchEvents(name: String): List<DataItem> =
        markReminders(sportRepo.search(name, currentSportId, 1).data.orEmpty())

    private suspend fun markReminders(events: List<DataItem>): List<DataItem> {
        // Every call reads all stored reminders on the IO dispatcher and sets the flag on the
        // given objects in place.
        val reminded = withContext(Dispatchers.IO) {
            App.instance().create().eventsNotificationsDao().getAll().map { it.eid }.toSet()
        }
        events.forEach { it.hasNotification = it.id in reminded }
        return events
    }

    private fun withAds(events: List<DataItem>): List<Any> {
        val premium = App.isPremiumUser()
        // Indices restart with each page: with 12 events an ad follows indices 4 and 9, giving 14
        // rows. Each ad is a LeagueCategory with id -1 and title NATIVE_AD.
        return events.flatMapIndexed { i, event ->
            if (!premium && i % AD_EVERY == AD_EVERY - 1) listOf(event, LeagueCategory(-1, NATIVE_AD)) else listOf(event)
        }
    }

    companion object {
        const val ALL_LEAGUES = 0
        const val AD_EVERY = 5
        const val NATIVE_AD = "NATIVE_AD"
    }
}
