package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.di

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.data.Repository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import torlezo.database.AppDatabase

@Module
@InstallIn(SingletonComponent::class)
object DbModule {

    @Provides
    @Singleton
    fun provideAppDatabase(@ApplicationContext context: Context): AppDatabase =
        Room.databaseBuilder(context, AppDatabase::class.java, AppDatabase.NAME)
            .allowMainThreadQueries()
            .addCallback(object : RoomDatabase.Callback() {
                override fun onOpen(db: SupportSQLiteDatabase) {
                    AppDatabase.VIEWS.forEach { db.execSQL(it) }
                }
            })
            .build()

    @Provides
    fun provideRepository(appDatabase: AppDatabase): Repository = Repository(appDatabase.dbDao())
}
