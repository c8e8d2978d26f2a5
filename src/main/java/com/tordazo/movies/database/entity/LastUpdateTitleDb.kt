/*
 * Holds one timestamp per title id, since id is the primary key.
 */
package com.tordazo.movies.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "last_update_titles_table")
data class LastUpdateTitleDb(

    @PrimaryKey
    val id: String,
    val timestamp: Long
)
