/*
 * Gives screens an injected database and a preference store that each subclass supplies. It also
 * attaches each screen to the context the language helper returns, when the helper returns one.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.base

import android.content.Context
import android.content.SharedPreferences
import androidx.appcompat.app.AppCompatActivity
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.App
import javax.inject.Inject
import torlezo.database.AppDatabase

/** Base of the screens that keep the database and the app's preferences at hand. */
abstract class BaseActivityBinding : AppCompatActivity() {

    @Inject
    lateinit var appDatabase: AppDatabase

    abstract var preferences: SharedPreferences

    override fun attachBaseContext(newBase: Context) {
        // Runs before onCreate, so resources read later come from this context; a null from
        // checkContext() keeps the system's one.
        super.attachBaseContext(App.langUtil.checkContext() ?: newBase)
    }
}
