/*
 * Room calls these converters to keep a title's description and the cast and crew lists as Gson
 * JSON text in a single column, and to parse them back on read; each to-function must read exactly
 * what its from-function writes.
 */
package com.tordazo.movies.database

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tordazo.movies.database.entity.ActorsDB
import com.tordazo.movies.database.entity.TitleDB

/**
 * Objects and lists that are kept in one column, as JSON text.
 */
class MoviesConverters {
    private val gson = Gson()

    /**
     * A null description stays a null column rather than JSON text.
     */
    @TypeConverter
    fun fromDescription(value: TitleDB.DescriptionDB?): String? = value?.let(gson::toJson)

    @TypeConverter
    fun toDescription(value: String?): TitleDB.DescriptionDB? = value?.let { gson.fromJson(it, TitleDB.DescriptionDB::class.java) }

    @TypeConverter
    fun fromActors(value: List<ActorsDB.ActorDB>): String = gson.toJson(value)

    /**
     * The TypeToken keeps the element type, so items come back as ActorDB objects rather than
     * generic maps.
     */
    @TypeConverter
    fun toActors(value: String): List<ActorsDB.ActorDB> = gson.fromJson(value, object : TypeToken<List<ActorsDB.ActorDB>>() {}.type)

    @TypeConverter
    fun fromCrew(value: List<ActorsDB.CrewDB>): String = gson.toJson(value)

    @TypeConverter
    fun toCrew(value: String): List<ActorsDB.CrewDB> = gson.fromJson(value, object : TypeToken<List<ActorsDB.CrewDB>>() {}.type)
}
