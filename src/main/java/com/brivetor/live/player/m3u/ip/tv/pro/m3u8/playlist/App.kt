package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist

import android.app.Application
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.badges.badge_feature.NewEventsCheck
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.mediastore.mediaStoreModuleDi
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.util.DarkModeUtil
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.util.LanguageUtil
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.videoplayer.videoModule
import dagger.hilt.android.HiltAndroidApp
import java.util.Locale
import javax.inject.Inject
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import torlezo.database.AppDatabase
import torlezo.purchase.BillingManager

@HiltAndroidApp(Application::class)
class App : Hilt_App() {

    @Inject
    lateinit var darkMode: DarkModeUtil

    @Inject
    lateinit var appDatabase: AppDatabase

    /** The app's database (as the sport screens reach it). */
    fun create(): AppDatabase = appDatabase

    override fun onCreate() {
        instance = this
        langUtil = LanguageUtil(this)
        super.onCreate()
        // One JVM may host several App instances in turn (Robolectric), and Koin is global.
        stopKoin()
        startKoin {
            androidContext(this@App)
            modules(mainModule, videoModule, mediaStoreModuleDi)
        }
        langUtil.checkCurrentLanguage()
        locale = Locale.getDefault()
        darkMode.applyMode()
        // Purchases made earlier count again once billing reports them.
        BillingManager(this).restore { }
        // The new-events badge's check runs twice a day.
        NewEventsCheck.schedule(this)
    }

    companion object {
        lateinit var langUtil: LanguageUtil
        var locale: Locale? = null
        private lateinit var instance: App

        /** Set only from the purchases that billing reports for this user. */
        private var premiumUser = false

        fun instance(): App = instance

        fun isPremiumUser(): Boolean = premiumUser

        fun onPurchasesChanged(purchased: Boolean) {
            premiumUser = purchased
        }
    }
}
