/*
 * Hilt module in the singleton component that supplies the Room database, a repository over its
 * DAO, default shared preferences, helper objects, the theme-change flow and the media store. Only
 * the database and the flow are @Singleton; the other providers run again on each injection, so
 * Repository, DarkModeUtil and DeepLinkHandler are new objects each time. The flow has no replay
 * and no buffer, so emit suspends until current collectors take the value and later collectors
 * miss it. The media store is read from Koin's global context, so Koin must be started before it
 * is first injected.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.di

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.data.Repository
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.mediastore.AppMediaStore
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.util.DarkModeUtil
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.util.DeepLinkHandler
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableSharedFlow
import org.koin.core.context.GlobalContext
import torlezo.database.AppDatabase

@Module
@InstallIn(SingletonComponent::class)
object DbModule {

    /**
     * One database for the whole app; allowMainThreadQueries stops Room from rejecting queries
     * made on the main thread.
     */
    @Provides
    @Singleton
    fun provideAppDatabase(@ApplicationContext context: Context): AppDatabase =
        Room.databaseBuilder(context, AppDatabase::class.java, AppDatabase.NAME)
            .allowMainThreadQueries()
            .addCallback(object : RoomDatabase.Callback() {
                // onOpen runs on every open, not just on creation, so each statement in
                // AppDatabase.VIEWS is executed again each time the database is opened.
                override fun onOpen(db: SupportSQLiteDatabase) {
                    AppDatabase.VIEWS.forEach { db.execSQL(it) }
                }
            })
            .build()

    /**
     * Unscoped, so each injection gets a new Repository, all over the DAO of the one singleton
     * database.
     */
    @Provides
    fun provideRepository(appDatabase: AppDatabase): Repository = Repository(appDatabase.dbDao())

    /**
     * Reads the default preferences file of the application context, so every injection sees the
     * same stored values.
     */
    @Provides
    fun provideSharedPreferences(@ApplicationContext context: Context): SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(context)

    @Provides
    fun provideDarkModeUtil(): DarkModeUtil = DarkModeUtil()

    /** One flow for the whole app: the language screen emits on it and the open screens restart. */
    @Provides
    @Singleton
    fun provideChangeTheme(): MutableSharedFlow<Boolean> = MutableSharedFlow()

    @Provides
    fun provideDeepLinkHandler(@ApplicationContext context: Context): DeepLinkHandler = DeepLinkHandler(context)

    /** The one media store reader, shared with Koin (mediaStoreModuleDi), which the local videos use. */
    @Provides
    fun provideAppMediaStore(): AppMediaStore = GlobalContext.get().get()
}
