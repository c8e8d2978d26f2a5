package com.tordazo.movies.database.entity

data class ActorsDB(

    val movieId: String,
    val actors: List<ActorDB>,
    val crew: List<CrewDB>
) {
    /**
     * character and department are var, so changing either alters equals and hashCode.
     */
    data class ActorDB(
        val id: String,
        val name: String,
        val photoUrl: String,
        var character: String
    )

    data class CrewDB(
        val id: String,
        val name: String,
        val photoUrl: String,
        var department: String
    )
}
