/*
 * Builds the tab pager, picks the first tab from the intent, and routes the toolbar search into
 * ActivityViewModel so the open tab can filter. On a fresh start without SHOW_PLAYLIST, it watches
 * the stored playlist count from MainViewModel. At zero it fetches the demo playlist and hands the
 * file to PlaylistFragment.newInstanceData. It recreates itself whenever the injected changeTheme
 * flow emits.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.R
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.databinding.BottomNavConentBinding
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.parser.TestListDownloader
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.ActivityViewModel
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.base.BaseActivityBinding
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.base.ViewPagerAdapter
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.fragments.PlaylistFragment
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.main.MainViewModel
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.util.DarkModeUtil
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * The tabs screen: playlists, channels, favourites and recordings, with a search box for the open
 * tab and the way to the menu. With no playlist stored yet it fetches the demo playlist.
 */
@AndroidEntryPoint(BaseActivityBinding::class)
class HomeActivity : Hilt_HomeActivity() {

    /**
     * Injected here, overriding the property that BaseActivityBinding declares.
     */
    @Inject
    override lateinit var preferences: SharedPreferences

    @Inject
    lateinit var darkModeUtil: DarkModeUtil

    @Inject
    lateinit var changeTheme: MutableSharedFlow<Boolean>

    private lateinit var binding: BottomNavConentBinding
    private val mainViewModel: MainViewModel by viewModels()
    private val activityViewModel: ActivityViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BottomNavConentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The toolbar becomes the action bar first, so the menu built in onCreateOptionsMenu,
        // search included, appears in it.
        setSupportActionBar(findViewById<Toolbar>(R.id.home_toolbar))

        val tabs = ViewPagerAdapter(supportFragmentManager)
        binding.viewPager.adapter = tabs
        // Every tab stays built, so the playlists tab reads in handed-over files whichever tab is open.
        binding.viewPager.offscreenPageLimit = tabs.count - 1
        val showPlaylist = intent.getBooleanExtra(SHOW_PLAYLIST, false)
        // This runs only on a fresh start, because after recreation the pager restores its own
        // page. SHOW_PLAYLIST wins over EXTRA_TAB, and with neither the channels tab opens.
        if (savedInstanceState == null) {
            binding.viewPager.currentItem = if (showPlaylist) TAB_PLAYLISTS else intent.getIntExtra(EXTRA_TAB, TAB_CHANNELS)
            // Opening straight on playlists skips the demo offer.
            if (!showPlaylist) offerDemoPlaylist()
        }

        // The language screen emits here once the language changed.
        lifecycleScope.launch { changeTheme.collect { recreate() } }
    }

    private fun offerDemoPlaylist() {
        // The observer lives as long as the activity, so every emission of zero, not only the
        // first, builds a TestListDownloader.
        mainViewModel.getPlayListsCount().observe(this) { count ->
            if (count == 0) {
                // The callback hands over the downloaded file's path, the source URL and the file
                // name.
                TestListDownloader(this) { file, url -> PlaylistFragment.newInstanceData(file.path, url, file.name) }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.home, menu)
        val search = menu.findItem(R.id.action_search).actionView as SearchView
        search.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning false leaves submission to SearchView's default handling, since the filter
            // already follows each change.
            override fun onQueryTextSubmit(query: String) = false

            // Each keystroke, clearing the box included, pushes the text to ActivityViewModel.
            override fun onQueryTextChange(newText: String): Boolean {
                activityViewModel.search(newText)
                return true
            }
        })
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the menu item is handled here, and any other item goes to the superclass.
        if (item.itemId == R.id.action_menu) {
            MenuActivity.start(this)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        /** The extra TutorialActivity.SHOW_PLAYLIST: opens on the playlists tab. */
        const val SHOW_PLAYLIST = TutorialActivity.SHOW_PLAYLIST
        const val EXTRA_TAB = "tab"
        /** Opens on the playlists tab with its add-playlist popup. */
        const val EXTRA_ADD_PLAYLIST = "add_playlist"

        /**
         * These values are page indexes in the pager and are used directly as currentItem.
         */
        const val TAB_PLAYLISTS = 0
        const val TAB_CHANNELS = 1
        const val TAB_FAVOURITES = 2
        const val TAB_RECORDINGS = 3

        /**
         * The tab number goes in EXTRA_TAB and is read only when the screen is created fresh
         * without SHOW_PLAYLIST.
         */
        fun start(activity: Activity, tab: Int) {
            activity.startActivity(Intent(activity, HomeActivity::class.java).putExtra(EXTRA_TAB, tab))
        }

        /**
         * Sets both the playlists tab and EXTRA_ADD_PLAYLIST in one intent.
         */
        fun startAddPlaylist(activity: Activity) {
            activity.startActivity(
                Intent(activity, HomeActivity::class.java)
                    .putExtra(EXTRA_TAB, TAB_PLAYLISTS)
                    .putExtra(EXTRA_ADD_PLAYLIST, true)
            )
        }
    }
}
