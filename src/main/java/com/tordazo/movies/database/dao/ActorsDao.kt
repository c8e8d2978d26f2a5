/*
 * Room access to each title's stored cast and crew, one ActorsDB row per movieId, written again
 * whole on each fetch.
 */
package com.tordazo.movies.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.tordazo.movies.database.entity.ActorsDB

@Dao
interface ActorsDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertActors(actors: ActorsDB)

    @Query("SELECT * FROM actors_table WHERE movieId = :movieId")
    suspend fun getActors(movieId: String): ActorsDB?
}
