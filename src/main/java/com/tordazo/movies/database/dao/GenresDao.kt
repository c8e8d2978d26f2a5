/*
 * Room access to the stored genre list, which replaceGenres swaps whole.
 */
package com.tordazo.movies.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.tordazo.movies.database.entity.GenreDb

@Dao
abstract class GenresDao {

    /** In the order they were stored. */
    @Query("SELECT * FROM genres_table ORDER BY rowid")
    abstract suspend fun getGenres(): List<GenreDb>

    @Query("DELETE FROM genres_table")
    abstract suspend fun deleteGenres()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertGenres(genres: List<GenreDb>)

    @Transaction
    open suspend fun replaceGenres(genres: List<GenreDb>) {
        deleteGenres()
        insertGenres(genres)
    }
}
