/*
 * Room database that binds five entity tables to four DAO getters. Room generates the
 * implementation, so callers reach each table's queries only through these abstract DAO methods.
 */
package com.tordazo.movies.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.tordazo.movies.database.dao.ActorsDao
import com.tordazo.movies.database.dao.GenresDao
import com.tordazo.movies.database.dao.LastUpdateDao
import com.tordazo.movies.database.dao.TitlesDao
import com.tordazo.movies.database.entity.ActorsDB
import com.tordazo.movies.database.entity.GenreDb
import com.tordazo.movies.database.entity.LastUpdateGenreDb
import com.tordazo.movies.database.entity.LastUpdateTitleDb
import com.tordazo.movies.database.entity.TitleDB

const val DATABASE_NAME = "MoviesDatabase"
/**
 * Changing any entity listed below changes the schema, and Room checks that schema against this
 * number when it opens an existing database.
 */
private const val DATABASE_VERSION = 5

@Database(
    entities = [TitleDB::class, GenreDb::class, ActorsDB::class, LastUpdateGenreDb::class, LastUpdateTitleDb::class],
    version = DATABASE_VERSION,
    exportSchema = false
)
@TypeConverters(MoviesConverters::class)
abstract class MoviesDatabase : RoomDatabase() {
    abstract fun lastUpdateDao(): LastUpdateDao
    abstract fun titlesDao(): TitlesDao
    abstract fun genresDao(): GenresDao
    abstract fun actorsDao(): ActorsDao
}
