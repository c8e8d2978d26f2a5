/*
 * One genre entry with a numeric id and a name, read from JSON.
 */
package com.tordazo.movies.api.data.genres

data class GenreApi(val id: Int, val name: String)
