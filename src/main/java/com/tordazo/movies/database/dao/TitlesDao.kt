/*
 * Room access to the titles table, where cached details and the favourite flag share one row per
 * title, so a favourite is a stored title with is_favorite set.
 */
package com.tordazo.movies.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.tordazo.movies.database.entity.TitleDB
import kotlinx.coroutines.flow.Flow

@Dao
interface TitlesDao {

    /**
     * REPLACE writes the whole row, is_favorite included, so callers pass the flag they want kept.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTitle(title: TitleDB)

    @Query("SELECT * FROM titles_table WHERE title_id = :id")
    suspend fun getTitle(id: String): TitleDB?

    @Query("SELECT * FROM titles_table WHERE is_favorite = 1 ORDER BY rowid")
    fun getFavoriteTitlesFlow(): Flow<List<TitleDB>>

    @Query("SELECT * FROM titles_table WHERE is_favorite = 1 ORDER BY rowid")
    suspend fun getFavoriteTitles(): List<TitleDB>

    /**
     * Counts favourites only, not every cached title.
     */
    @Query("SELECT COUNT(*) FROM titles_table WHERE is_favorite = 1")
    suspend fun getCountFavoriteTitles(): Int

    /** Returns how many rows changed: 0 when the title is not stored. */
    @Query("UPDATE titles_table SET is_favorite = :isFavorite WHERE title_id = :id")
    suspend fun setFavorite(id: String, isFavorite: Boolean): Int
}
