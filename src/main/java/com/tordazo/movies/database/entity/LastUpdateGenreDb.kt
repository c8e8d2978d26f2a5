/*
 * Rows built without an id all get key 0, so the table can hold only one of them.
 */
package com.tordazo.movies.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "last_update_genres_table")
data class LastUpdateGenreDb(

    @PrimaryKey
    val id: Int = 0,
    val timestamp: Long
)
