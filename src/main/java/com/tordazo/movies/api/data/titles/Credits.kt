/*
 * Holds a movie's cast and crew lists. Both lists default to empty, and only each entry's
 * character or department can be changed.
 */
package com.tordazo.movies.api.data.titles

data class Credits(
    val movieId: String,
    val actors: List<Actor> = listOf(),
    val crew: List<Crew> = listOf()
) {
    data class Actor(
        val id: String,
        val name: String,
        val photoUrl: String,
        var character: String
    )

    data class Crew(
        val id: String,
        val name: String,
        val photoUrl: String,
        var department: String
    )
}
