/*
 * Stores one row per movie id, holding that movie's whole cast and crew as list columns.
 */
package com.tordazo.movies.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "actors_table")
data class ActorsDB(

    @PrimaryKey
    val movieId: String,
    val actors: List<ActorDB>,
    val crew: List<CrewDB>
) {
    /**
     * Only character can change after creation, and changing it also changes this object's equals
     * and hashCode.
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
