package com.tordazo.movies.database.entity

/**
 * apiOption defaults to originalName unless passed, and may be passed null.
 */
data class GenreDb(

    val id: String,
    val originalName: String,
    val localizedName: String = "",
    val apiOption: String? = originalName
)
