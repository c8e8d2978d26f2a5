/*
 * Genre table keyed by id. GenreDb("g1", "Drama") stores an empty localizedName and apiOption
 * "Drama", because apiOption defaults to originalName.
 */
package com.tordazo.movies.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "genres_table")
data class GenreDb(

    @PrimaryKey
    val id: String,
    val originalName: String,
    val localizedName: String = "",
    val apiOption: String? = originalName
)
