package com.tordazo.movies.database.entity

/**
 * id defaults to 0, so instances built without one share id 0.
 */
data class LastUpdateGenreDb(

    val id: Int = 0,
    val timestamp: Long
)
