package com.tordazo.movies.database.entity

/**
 * Keyed by a String id with no default, unlike LastUpdateGenreDb's Int.
 */
data class LastUpdateTitleDb(

    val id: String,
    val timestamp: Long
)
