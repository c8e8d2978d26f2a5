/*
 * Logs its own opening, wires each hub button to log an analytics event and start a screen, and
 * sends back presses to QuitActivity. It recreates itself when the injected changeTheme flow
 * emits. It also drives InAppUpdates through its lifecycle: triggerUpdate on create, onResume on
 * each resume, and onDestroy before the activity is torn down.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.databinding.ActivityMainBinding
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.movies.MoviesActivity
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.premium.inapp.PremActivity
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.base.BaseActivityBinding
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.util.DarkModeUtil
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.util.firebase.FirebaseEvents
import com.test.iaus.InAppUpdates
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/** The hub after the splash: a button for each part of the app. */
@AndroidEntryPoint(BaseActivityBinding::class)
class MainActivity : Hilt_MainActivity() {

    @Inject
    override lateinit var preferences: SharedPreferences

    @Inject
    lateinit var darkModeUtil: DarkModeUtil

    @Inject
    lateinit var changeTheme: MutableSharedFlow<Boolean>

    private lateinit var binding: ActivityMainBinding

    /**
     * Created on first use, which is the triggerUpdate call in onCreate.
     */
    private val inAppUpdates by lazy { InAppUpdates(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Sent on every create, recreations included.
        FirebaseEvents.sendEventWithMessage(FirebaseEvents.MAIN_OPENED)
        setUpButtons()
        // Back never finishes this activity directly. The callback, tied to this activity's
        // lifecycle, opens QuitActivity instead.
        onBackPressedDispatcher.addCallback(this) { QuitActivity.start(this@MainActivity) }
        // Collection stops with lifecycleScope when the activity is destroyed, and a recreated
        // activity starts its own.
        lifecycleScope.launch { changeTheme.collect { recreate() } }
        inAppUpdates.triggerUpdate()
    }

    override fun onResume() {
        super.onResume()
        inAppUpdates.onResume()
    }

    override fun onDestroy() {
        // InAppUpdates is released before super.onDestroy runs.
        inAppUpdates.onDestroy()
        super.onDestroy()
    }

    /**
     * with(binding) lets each button be named directly. The lambdas use this@MainActivity because
     * plain this inside with is the binding.
     */
    private fun setUpButtons() = with(binding) {
        btnChannels.setOnClickListener {
            FirebaseEvents.sendEventWithMessage(FirebaseEvents.MAIN_CHANNELS)
            // Channels and recordings open the same tabs screen and differ only in the tab index.
            HomeActivity.start(this@MainActivity, HomeActivity.TAB_CHANNELS)
        }
        btnRecordings.setOnClickListener {
            FirebaseEvents.sendEventWithMessage(FirebaseEvents.MAIN_RECORDINGS)
            HomeActivity.start(this@MainActivity, HomeActivity.TAB_RECORDINGS)
        }
        btnMenu.setOnClickListener {
            FirebaseEvents.sendEventWithMessage(FirebaseEvents.MAIN_MENU)
            MenuActivity.start(this@MainActivity)
        }
        btnMovies.setOnClickListener {
            FirebaseEvents.sendEventWithMessage(FirebaseEvents.MOVIE_RATINGS_OPENED)
            // Movies and sport events are started with plain intents.
            startActivity(Intent(this@MainActivity, MoviesActivity::class.java))
        }
        btnSportEvents.setOnClickListener {
            FirebaseEvents.sendEventWithMessage(FirebaseEvents.MAIN_SPORT_EVENTS, FirebaseEvents.MAIN_SPORT_EVENTS_MESSAGE)
            startActivity(Intent(this@MainActivity, SportActivity::class.java))
        }
        btnGuide.setOnClickListener {
            FirebaseEvents.sendEventWithMessage(FirebaseEvents.MAIN_GUIDE)
            TutorialActivity.startGuide(this@MainActivity)
        }
        btnPrem.setOnClickListener {
            FirebaseEvents.sendEventWithMessage(FirebaseEvents.MAIN_PREM)
            // "Main" tells the premium screen where it was opened from.
            PremActivity.start(this@MainActivity, "Main")
        }
        btnVideoPlayer.setOnClickListener {
            FirebaseEvents.sendEventWithMessage(FirebaseEvents.MAIN_VIDEO_PLAYER, FirebaseEvents.MAIN_VIDEO_PLAYER_MESSAGE)
            MediaActivity.start(this@MainActivity)
        }
        btnLanguage.setOnClickListener {
            // The language button is the only one that logs no event.
            startActivity(Intent(this@MainActivity, LanguageActivity::class.java))
        }
    }

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, MainActivity::class.java))
        }
    }
}
