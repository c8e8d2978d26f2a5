/*
 * Drives the home screen's channels and favourites tabs, and the separate favourites screen, over
 * a four-channel playlist. Before each test the playlist text is written to the cache folder and
 * handed to PlaylistFragment. After each test every screen that was opened is closed. The first
 * test covers the list/grid toggle, search, Z-A sort, marking a favourite and opening the menu.
 * The second sets favourites through the repository, then searches, renames and unmarks them on
 * FavActivity. Checks that depend on background work poll with waitFor instead of asserting at
 * once.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.screens

import android.content.Intent
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.R
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.FavActivity
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.HomeActivity
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.MenuActivity
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.fragments.PlaylistFragment
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ChannelsTest {

    /**
     * One Screens per test instance; close() calls its closeAll after every test.
     */
    private val screens = Screens()
    /**
     * The view in each row that holds the channel name, used for every row lookup and text
     * comparison below.
     */
    private val title = R.id.tv_channel_title

    @Before
    fun addPlaylist() {
        // As the guide hands a downloaded playlist to the tabs screen.
        val file = File(app.cacheDir, "tv.m3u").apply { writeText(PLAYLIST) }
        PlaylistFragment.newInstanceData(file.path, "http://127.0.0.1/tv.m3u", "TV")
    }

    @After
    fun close() = screens.closeAll()

    @Test
    fun channelsShowAsListOrGridNarrowSortAndBecomeFavourites() {
        // SHOW_PLAYLIST opens the home screen on the playlists tab, as the next assertion checks,
        // and the test then switches tabs itself.
        val home = screens.open(HomeActivity::class.java,
            Intent(app, HomeActivity::class.java).putExtra(HomeActivity.SHOW_PLAYLIST, true))
        val pager = home.findViewById<ViewPager>(R.id.view_pager)
        assertEquals(HomeActivity.TAB_PLAYLISTS, pager.currentItem)
        assertEquals(listOf("Playlists", "Channels", "Favourites", "Recordings"), (0..3).map { pager.adapter!!.getPageTitle(it) })
        home.tab(HomeActivity.TAB_CHANNELS)
        val channels = home.list(HomeActivity.TAB_CHANNELS)
        // The expected order is the playlist's own order (Alpha, Beta, Gamma, Delta), not
        // alphabetical order.
        waitFor("the channels") { channels.rowTexts(title) == listOf("Alpha News", "Beta Sport", "Gamma Movies", "Delta Sport") }

        // action_grid toggles the layout: the first click switches to a grid, the second switches
        // back.
        shadowOf(home).clickMenuItem(R.id.action_grid)
        assertTrue(channels.layoutManager is GridLayoutManager)
        shadowOf(home).clickMenuItem(R.id.action_grid)
        assertTrue(channels.layoutManager !is GridLayoutManager)

        val search = home.findViewById<Toolbar>(R.id.home_toolbar).menu.findItem(R.id.action_search).actionView as SearchView
        // The lower-case "sport" matches "Beta Sport" and "Delta Sport", so the filter ignores
        // case.
        search.setQuery("sport", false)
        waitFor("the search") { channels.rowTexts(title) == listOf("Beta Sport", "Delta Sport") }
        // Sorting applies to the filtered rows: Z-A puts Delta before Beta.
        shadowOf(home).clickMenuItem(R.id.action_sort_z_a)
        waitFor("the sort") { channels.rowTexts(title) == listOf("Delta Sport", "Beta Sport") }
        // Clearing the query brings back all four rows. Only the count is checked, since the Z-A
        // sort is still active.
        search.setQuery("", false)
        waitFor("the whole list") { channels.rowTexts(title).size == 4 }

        // Tapping the heart on Gamma's row marks it as a favourite, and the favourites tab then
        // lists it alone.
        channels.row("Gamma Movies", title).findViewById<ImageView>(R.id.img_channel_favourite).performClick()
        val favourites = home.list(HomeActivity.TAB_FAVOURITES)
        waitFor("the favourite") { favourites.rowTexts(title) == listOf("Gamma Movies") }

        shadowOf(home).clickMenuItem(R.id.action_menu)
        // Opening the menu only starts MenuActivity. The popped intent is checked for its
        // component.
        assertEquals(MenuActivity::class.java.name, shadowOf(home).nextStartedActivity.component?.className)
    }

    @Test
    fun favouritesAreSearchedRenamedAndRemoved() {
        val home = screens.open(HomeActivity::class.java,
            Intent(app, HomeActivity::class.java).putExtra(HomeActivity.SHOW_PLAYLIST, true))
        // Waits until the playlist has been read in and made current, because favourites are set
        // by channel url and those channels must exist first.
        waitFor("the playlist read in") { playlists().singleOrNull()?.current == true }
        runBlocking {
            repository.changeChannelFavorite("http://127.0.0.1/beta.m3u8", true)
            repository.changeChannelFavorite("http://127.0.0.1/delta.m3u8", true)
        }
        // The home screen is finished before FavActivity opens, so only the favourites screen is
        // live.
        home.finish()

        val favourites = screens.open(FavActivity::class.java)
        val list = favourites.findViewById<RecyclerView>(R.id.base_recycler_view)
        // Favourites are listed in playlist order: Beta, then Delta.
        waitFor("the favourites") { list.rowTexts(title) == listOf("Beta Sport", "Delta Sport") }
        favourites.findViewById<EditText>(R.id.et_search).setText("delta")
        waitFor("the search") { list.rowTexts(title) == listOf("Delta Sport") }
        favourites.findViewById<EditText>(R.id.et_search).setText("")
        waitFor("the whole list") { list.rowTexts(title).size == 2 }

        // A long press on the title opens the rename dialog, which latestDialog then returns.
        press(list.row("Beta Sport", title).findViewById(title))
        latestDialog().findViewById<EditText>(R.id.et_rename_file).setText("Beta HD")
        latestDialog().click(R.id.tv_accept)
        // The renamed channel keeps its place ahead of Delta.
        waitFor("the new name") { list.rowTexts(title) == listOf("Beta HD", "Delta Sport") }

        // On FavActivity the heart unmarks the channel, and its row leaves the list.
        list.row("Delta Sport", title).findViewById<ImageView>(R.id.img_channel_favourite).performClick()
        waitFor("the removal") { list.rowTexts(title) == listOf("Beta HD") }
        favourites.findViewById<android.view.View>(R.id.back).performClick()
        assertTrue(favourites.isFinishing)
    }
}
