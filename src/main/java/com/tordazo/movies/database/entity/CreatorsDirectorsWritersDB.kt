/*
 * Groups a movie's creator names with id and name pairs for its writers and directors; it is not a
 * Room entity.
 */
package com.tordazo.movies.database.entity

data class CreatorsDirectorsWritersDB(

    val movieId: String,
    val creators: List<String>,
    val writers: List<InfoDB>,
    val directors: List<InfoDB>
) {
    data class InfoDB(
        val id: String,
        val name: String
    )
}
