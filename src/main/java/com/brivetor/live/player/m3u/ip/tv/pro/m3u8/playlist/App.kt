/*
 * Starts the app process: it builds the Hilt singleton component when first asked, injects App's
 * own fields, then starts Koin with the main, video and media-store modules. It then settles the
 * language, records the locale, asks billing to restore purchases and sets the repeating
 * new-events alarm. The companion object holds process-wide state that other code reads through
 * App: the running instance, the language helper, the locale and the premium flag. The premium
 * flag stays false until onPurchasesChanged sets it.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist

import android.app.Application
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.badges.badge_feature.NewEventsCheck
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.mediastore.mediaStoreModuleDi
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.util.DarkModeUtil
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.util.LanguageUtil
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.videoplayer.videoModule
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.internal.GeneratedComponentManagerHolder
import java.util.Locale
import javax.inject.Inject
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import torlezo.database.AppDatabase
import torlezo.purchase.BillingManager

/**
 * The Hilt root, wired by hand to the component tree that App_HiltComponents.java spells out:
 * Dagger builds DaggerApp_HiltComponents_SingletonC from it.
 */
class App : Application(), GeneratedComponentManagerHolder {

    /**
     * The builder runs only when generatedComponent is first called, which onCreate does before
     * anything else relies on injection.
     */
    private val componentManager = ApplicationComponentManager {
        DaggerApp_HiltComponents_SingletonC.builder()
            .applicationContextModule(ApplicationContextModule(this))
            .build()
    }

    @Inject
    lateinit var darkMode: DarkModeUtil

    @Inject
    lateinit var appDatabase: AppDatabase

    /** The app's database (as the sport screens reach it). */
    fun create(): AppDatabase = appDatabase

    override fun componentManager(): ApplicationComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate() {
        // instance and langUtil are set first, so every later step of onCreate, and code it
        // starts, can read them.
        instance = this
        langUtil = LanguageUtil(this)
        (generatedComponent() as App_GeneratedInjector).injectApp(this)
        // Called after injection, so darkMode and appDatabase are already set when the framework's
        // onCreate runs.
        super.onCreate()
        // One JVM may host several App instances in turn (Robolectric), and Koin is global.
        stopKoin()
        startKoin {
            androidContext(this@App)
            modules(mainModule, videoModule, mediaStoreModuleDi)
        }
        langUtil.checkCurrentLanguage()
        // Read after checkCurrentLanguage, so it records the default locale as that call leaves
        // it.
        locale = Locale.getDefault()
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

        /**
         * Throws UninitializedPropertyAccessException if called before onCreate has run.
         */
        fun instance(): App = instance

        fun isPremiumUser(): Boolean = premiumUser

        fun onPurchasesChanged(purchased: Boolean) {
            premiumUser = purchased
        }
    }
}
