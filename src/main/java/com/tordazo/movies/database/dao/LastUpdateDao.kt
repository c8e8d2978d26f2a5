/*
 * Room access to the time of the last genre fetch and of each title's last fetch, kept by title
 * id; a missing row reads as null.
 */
package com.tordazo.movies.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.tordazo.movies.database.entity.LastUpdateGenreDb
import com.tordazo.movies.database.entity.LastUpdateTitleDb

@Dao
interface LastUpdateDao {

    /**
     * LIMIT 1 reads the genre time as a single row, whatever the table holds.
     */
    @Query("SELECT * FROM last_update_genres_table LIMIT 1")
    suspend fun getLastGenresUpdate(): LastUpdateGenreDb?

    @Query("SELECT * FROM last_update_titles_table WHERE id = :id")
    suspend fun getLastTitleUpdate(id: String): LastUpdateTitleDb?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertLastGenresUpdate(update: LastUpdateGenreDb)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertLastTitleUpdate(update: LastUpdateTitleDb)
}
