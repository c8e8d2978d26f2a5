/*
 * Checks the recordings tab of the home screen from storage to screen and back. Three recordings
 * are stored whose Uris point at files in the app's cache, served by DeviceFilesProvider. Each one
 * is long-pressed to rename, share or delete it, and then select mode deletes another. The steps
 * must run in this order, because each one's result (the rename to "Final", the loss of "News") is
 * what the later lists expect. Last, a recording that the media store no longer lists fails to
 * share and shows a toast.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.screens

import android.content.Intent
import android.net.Uri
import android.widget.CheckBox
import android.widget.EditText
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.R
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.HomeActivity
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.player.MediaStoreProvider
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import torlezo.database.VideoItem

@RunWith(RobolectricTestRunner::class)
class RecordingsTabTest {

    /**
     * Tracks every screen this test opens so that close can tear them all down after it.
     */
    private val screens = Screens()

    @After
    fun close() = screens.closeAll()

    /**
     * Reads titles from the repository rather than the list, so deletions are checked in storage
     * and not just on screen.
     */
    private fun recordings() = repository.getRecordingVideoList().map { it.title }

    @Test
    fun recordingsAreRenamedSharedDeletedAndSelected() {
        // Recordings as the player stores them: a media Uri, the start time and the length (ms).
        Robolectric.setupContentProvider(DeviceFilesProvider::class.java, "files.test")
        // Each name gets a cache file holding the name and a files.test Uri, which
        // DeviceFilesProvider turns back into that file's path.
        for (name in listOf("Match", "News", "Film")) {
            File(app.cacheDir, "$name.mp4").writeText(name)
            repository.insertRecordingVideo(VideoItem(null, "content://files.test/$name.mp4", "1700000000000", "65000", name))
        }
        // The tab extra opens the home screen straight on the recordings page.
        val home = screens.open(HomeActivity::class.java,
            Intent(app, HomeActivity::class.java).putExtra(HomeActivity.EXTRA_TAB, HomeActivity.TAB_RECORDINGS))
        val list = home.list(HomeActivity.TAB_RECORDINGS)
        // Rows come in insertion order, which is the order later steps rely on.
        waitFor("the recordings") { list.rowTexts(R.id.title) == listOf("Match", "News", "Film") }
        // The stored length of 65000 ms is 65 s, shown as one minute and five seconds, "1:05".
        assertEquals("1:05", list.rowTexts(R.id.tv_duration).first())

        // A long press opens the options dialog. latestDialog is asked again at each step because
        // the rename dialog replaces the options one.
        press(list.row("Match", R.id.title))
        latestDialog().click(R.id.txt_rename)
        latestDialog().findViewById<EditText>(R.id.et_rename_file).setText("Final")
        latestDialog().click(R.id.tv_accept)
        waitFor("the new name") { list.rowTexts(R.id.title).first() == "Final" }

        press(list.row("News", R.id.title))
        latestDialog().click(R.id.txt_share)
        // Sharing starts a chooser, so the share intent itself is the EXTRA_INTENT inside the
        // started one.
        val shared = shadowOf(home).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(
            "content://com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.provider/cache/News.mp4",
            shared.getParcelableExtra<Uri>(Intent.EXTRA_STREAM).toString()
        )

        press(list.row("News", R.id.title))
        latestDialog().click(R.id.txt_delete)
        latestDialog().click(R.id.btnDelete)
        // With "Match" renamed to "Final" and "News" deleted, two recordings are left.
        waitFor("the deletion") { recordings() == listOf("Final", "Film") }

        // Select mode must show the check boxes before one can be ticked.
        shadowOf(home).clickMenuItem(R.id.action_select)
        waitFor("the check boxes") { list.row("Film", R.id.title).findViewById<CheckBox>(R.id.check_box_items).isShown }
        list.row("Film", R.id.title).findViewById<CheckBox>(R.id.check_box_items).performClick()
        shadowOf(home).clickMenuItem(R.id.action_delete_selected)
        latestDialog().click(R.id.btnDelete)
        waitFor("the selected deletion") { recordings() == listOf("Final") }

        // A recording the media store no longer lists is not shared: the app says so.
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, "media")
        repository.insertRecordingVideo(VideoItem(null, "content://media/external/video/media/1", "1700000000000", "65000", "Gone"))
        // The open list picks up the new recording from the repository without being reopened.
        waitFor("the new recording") { "Gone" in list.rowTexts(R.id.title) }
        press(list.row("Gone", R.id.title))
        latestDialog().click(R.id.txt_share)
        assertEquals(app.getString(R.string.file_not_found), ShadowToast.getTextOfLatestToast())
    }
}
