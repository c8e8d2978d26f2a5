/*
 * Exercises the playlists tab: adding a playlist from a picked device file or a downloaded link,
 * fetching the demo playlist when none exists, and the long-press actions to make current, rename,
 * share and delete. home() opens HomeActivity on a chosen tab, optionally with the add popup
 * already shown. addByLink goes from the add popup to the link popup and submits it. Picked files
 * come from a content provider registered as "files.test", and links come from local file hosts
 * that are closed when each block ends.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.screens

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.EditText
import android.widget.TextView
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.R
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.parser.TypeDemoPlaylist
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.runMainLooper
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.HomeActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PlaylistsTabTest {

    private val screens = Screens()

    @After
    fun close() = screens.closeAll()

    /**
     * addPlaylist defaults to false; only the file-pick test opens with the add popup already
     * showing.
     */
    private fun home(tab: Int, addPlaylist: Boolean = false) = screens.open(
        HomeActivity::class.java,
        Intent(app, HomeActivity::class.java).putExtra(HomeActivity.EXTRA_TAB, tab)
            .putExtra(HomeActivity.EXTRA_ADD_PLAYLIST, addPlaylist)
    )

    /** The playlists tab's add popup, then its link popup filled in and sent. */
    private fun HomeActivity.addByLink(url: String, name: String): android.app.Dialog {
        // The looper is run after choosing the link option, so the link popup is showing before
        // latestDialog is asked for it.
        shadowOf(this).clickMenuItem(R.id.action_add_playlist)
        latestDialog().click(R.id.tv_add_a_link)
        runMainLooper()
        // The link popup itself is returned so callers can check its error labels or submit it
        // again.
        return latestDialog().apply {
            findViewById<EditText>(R.id.et_url).setText(url)
            findViewById<EditText>(R.id.et_name).setText(name)
            click(R.id.btn_upload)
        }
    }

    @Test
    fun aFilePickedOnTheDeviceIsReadInWithItsChannels() {
        // Registers the fake file provider under the authority used by the picked uris below.
        Robolectric.setupContentProvider(DeviceFilesProvider::class.java, "files.test")
        File(app.cacheDir, "my_tv.m3u").writeText(PLAYLIST)
        File(app.cacheDir, "empty.m3u").writeText("")
        val home = home(HomeActivity.TAB_PLAYLISTS, addPlaylist = true)

        // The empty file is picked first and must be rejected before the real playlist is tried.
        for (name in listOf("empty.m3u", "my_tv.m3u")) {
            latestDialog().click(R.id.tv_add_a_file)
            val pick = shadowOf(home).nextStartedActivityForResult.intent
            assertEquals(Intent.ACTION_GET_CONTENT, pick.action)
            // The picker is answered with a content uri, as a file picker would return.
            shadowOf(home).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.parse("content://files.test/$name")))
            if (name == "empty.m3u") {
                waitFor("the empty file's message") { ShadowToast.getTextOfLatestToast() == "The file is empty or not a playlist" }
                // Pressing the add button on the empty playlists page brings up an add popup again
                // for the second pick.
                home.page(HomeActivity.TAB_PLAYLISTS).findViewById<TextView>(R.id.btn_add_empty).performClick()
            }
        }
        waitFor("the picked playlist read in") { ShadowToast.getTextOfLatestToast() == "4 channels added" }
        // The title is the file name without ".m3u": "my_tv.m3u" gives "my_tv". The count shows
        // the playlist's four channels.
        waitFor("the playlist's row with its count") {
            home.list(HomeActivity.TAB_PLAYLISTS).rowTexts(R.id.title) == listOf("my_tv") && home.list(HomeActivity.TAB_PLAYLISTS).rowTexts(R.id.tv_channels_count) == listOf("4")
        }
        waitFor("its channels") { home.list(HomeActivity.TAB_CHANNELS).rowTexts(R.id.tv_channel_title).size == 4 }
    }

    @Test
    fun aLinkIsCheckedDownloadedAndReadIn() {
        fileHost("news.m3u" to PLAYLIST).use { host ->
            val home = home(HomeActivity.TAB_PLAYLISTS)
            // Both fields are wrong at once: the url label is shown and the name field gets its
            // empty-field error.
            val popup = home.addByLink("not a link", "")
            assertTrue(popup.findViewById<TextView>(R.id.tv_url_incorrect).isShown)
            assertEquals("This field can't be empty", popup.findViewById<EditText>(R.id.et_name).error)

            popup.findViewById<EditText>(R.id.et_url).setText(host.url("missing.m3u"))
            popup.findViewById<EditText>(R.id.et_name).setText("News")
            // The label is hidden by hand, so the wait below proves the failed download showed it
            // again instead of the earlier check.
            popup.findViewById<TextView>(R.id.tv_url_incorrect).visibility = android.view.View.GONE
            popup.click(R.id.btn_upload)
            waitFor("the download error") { popup.findViewById<TextView>(R.id.tv_url_incorrect).isShown }

            // A fresh add-by-link flow opens a new popup for the good link.
            home.addByLink(host.url("news.m3u"), "News")
            waitFor("the playlist") { home.list(HomeActivity.TAB_PLAYLISTS).rowTexts(R.id.title) == listOf("News") }
            assertEquals(host.url("news.m3u"), playlists().single().url)
        }
    }

    @Test
    fun theDemoPlaylistIsFetchedWhenThereIsNone() {
        // The old value is saved so that finally can restore it for later tests.
        val before = System.getProperty(TypeDemoPlaylist.URL_PROPERTY)
        // Serves the files under ../stubs/filehost, a path resolved from the working directory.
        filehost.LocalFileHost(File("../stubs/filehost")).use { host ->
            System.setProperty(TypeDemoPlaylist.URL_PROPERTY, host.url("demo.m3u"))
            try {
                // Opening home with no playlists is what starts the demo fetch. The three demo
                // channels and the "Demo Playlist" row confirm it.
                val home = home(HomeActivity.TAB_CHANNELS)
                waitFor("the demo channels") {
                    home.list(HomeActivity.TAB_CHANNELS).rowTexts(R.id.tv_channel_title) == listOf("Demo News", "Demo Sport", "Demo Music")
                }
                assertEquals(listOf("Demo Playlist"), playlists().map { it.title })
            } finally {
                System.setProperty(TypeDemoPlaylist.URL_PROPERTY, before)
            }
        }
    }

    @Test
    fun playlistsBecomeCurrentAndAreRenamedSharedAndDeleted() {
        fileHost("a.m3u" to PLAYLIST, "b.m3u" to PLAYLIST).use { host ->
            val home = home(HomeActivity.TAB_PLAYLISTS)
            home.addByLink(host.url("a.m3u"), "First")
            // The test waits for the first playlist before adding the second, so they are added in
            // a fixed order.
            waitFor("the first playlist") { playlists().size == 1 }
            home.addByLink(host.url("b.m3u"), "Second")
            // The playlist added last becomes the current one.
            waitFor("the second playlist, current") { playlists().singleOrNull { it.current }?.title == "Second" }
            val list = home.list(HomeActivity.TAB_PLAYLISTS)
            // Row order is not fixed here, so the sorted labels are compared: one "Current" and
            // one "Not chosen".
            waitFor("both rows") { list.rowTexts(R.id.tv_current).sorted() == listOf("Current", "Not chosen") }

            // A plain tap on a row makes that playlist current instead.
            tap(list.row("First", R.id.title))
            waitFor("the first made current") { playlists().single { it.current }.title == "First" }

            // A long press opens the options dialog. Choosing rename opens a second dialog, which
            // latestDialog then returns.
            press(list.row("Second", R.id.title))
            latestDialog().click(R.id.txt_rename)
            val rename = latestDialog()
            // A single space counts as empty, so the rename is refused with an error.
            rename.findViewById<EditText>(R.id.et_rename_file).setText(" ")
            rename.click(R.id.tv_accept)
            assertEquals("This field can't be empty", rename.findViewById<EditText>(R.id.et_rename_file).error)
            rename.findViewById<EditText>(R.id.et_rename_file).setText("Renamed")
            rename.click(R.id.tv_accept)
            waitFor("the new name") { list.rowTexts(R.id.title).sorted() == listOf("First", "Renamed") }

            press(list.row("Renamed", R.id.title))
            latestDialog().click(R.id.txt_share)
            val shared = shadowOf(home).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            // The shared text starts with the playlist's url, then a newline, then the share
            // message filled in with the app name.
            assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith(host.url("b.m3u") + "\n" +
                home.getString(R.string.share_app_message, home.getString(R.string.app_name))))

            press(list.row("Renamed", R.id.title))
            latestDialog().click(R.id.txt_delete)
            // Delete asks for confirmation first; btnDelete confirms it.
            latestDialog().click(R.id.btnDelete)
            waitFor("the renamed one deleted") { playlists().map { it.title } == listOf("First") }

            press(list.row("First", R.id.title)) // starts select mode with this row checked
            // The options dialog from the long press is dismissed while the row stays checked for
            // the menu's delete-selected action.
            latestDialog().dismiss()
            shadowOf(home).clickMenuItem(R.id.action_delete_selected)
            latestDialog().click(R.id.btnDelete)
            // Confirming deletes the last remaining playlist, leaving none.
            waitFor("the selected one deleted") { playlists().isEmpty() }
        }
    }
}
