package com.tordazo.movies.database

/**
 * Public so other files can refer to the database by this name.
 */
const val DATABASE_NAME = "MoviesDatabase"
private const val DATABASE_VERSION = 5
