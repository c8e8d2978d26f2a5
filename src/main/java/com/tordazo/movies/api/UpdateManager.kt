/*
 * Decides whether cached genres or a cached title are stale by comparing stored timestamps with
 * the current time, and records new fetch times. Callers check shouldFetch first, fetch, then call
 * the matching save method.
 */
package com.tordazo.movies.api

import com.tordazo.movies.database.MoviesDatabase
import com.tordazo.movies.database.entity.LastUpdateGenreDb
import com.tordazo.movies.database.entity.LastUpdateTitleDb
import java.util.Date
import java.util.concurrent.TimeUnit

class UpdateManager(moviesDatabase: MoviesDatabase) {

    private val lastUpdateDao = moviesDatabase.lastUpdateDao()

    suspend fun shouldFetchGenres(): Boolean {
        val now = Date().time
        // With no stored record the timestamp is 0, so the elapsed time is always more than a day
        // and the first run always fetches.
        val last = lastUpdateDao.getLastGenresUpdate() ?: LastUpdateGenreDb(timestamp = 0L)
        return (now - last.timestamp) > TimeUnit.DAYS.toMillis(1)
    }

    suspend fun shouldFetchTitle(id: String): Boolean {
        val now = Date().time
        val last = lastUpdateDao.getLastTitleUpdate(id) ?: LastUpdateTitleDb(id, 0L)
        // The limit is two days, which is 172,800,000 ms. The comparison is strict, so a title
        // saved exactly two days ago is not fetched again.
        return (now - last.timestamp) > TimeUnit.DAYS.toMillis(2)
    }

    suspend fun saveLastGenresUpdateTime() {
        lastUpdateDao.insertLastGenresUpdate(LastUpdateGenreDb(timestamp = Date().time))
    }

    suspend fun saveLastTitleUpdateTime(id: String) {
        lastUpdateDao.insertLastTitleUpdate(LastUpdateTitleDb(id, Date().time))
    }
}
