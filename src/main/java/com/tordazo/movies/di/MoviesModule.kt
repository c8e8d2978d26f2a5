/*
 * Hilt module for the catalogue's app-wide singletons: the Room database, the API service and
 * UpdateManager. Hilt builds each one once and hands the same database to UpdateManager and to
 * whatever injects MoviesDatabase.
 */
package com.tordazo.movies.di

import android.content.Context
import androidx.room.Room
import com.tordazo.movies.api.ApiService
import com.tordazo.movies.api.RetrofitBuilder
import com.tordazo.movies.api.SharedPreferencesManager
import com.tordazo.movies.api.UpdateManager
import com.tordazo.movies.database.DATABASE_NAME
import com.tordazo.movies.database.MoviesDatabase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object MoviesModule {

    /**
     * Room drops and rebuilds the tables when the version changes without a migration, losing
     * cached titles and favourites.
     */
    @Provides
    @Singleton
    fun provideMoviesDatabase(@ApplicationContext context: Context): MoviesDatabase =
        Room.databaseBuilder(context, MoviesDatabase::class.java, DATABASE_NAME)
            .fallbackToDestructiveMigration()
            .build()

    /** The API key cache keeps the key in SharedPreferencesManager, which needs the context first. */
    @Provides
    @Singleton
    fun provideApiService(@ApplicationContext context: Context): ApiService {
        SharedPreferencesManager.init(context)
        // @Singleton makes Hilt keep handing out this one instance.
        return RetrofitBuilder.apiService
    }

    @Provides
    @Singleton
    fun provideUpdateManager(moviesDatabase: MoviesDatabase): UpdateManager = UpdateManager(moviesDatabase)
}
