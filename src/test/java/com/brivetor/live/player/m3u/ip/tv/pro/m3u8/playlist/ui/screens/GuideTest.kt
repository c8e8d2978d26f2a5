/*
 * Follows the tutorial guide from link checks to the home screen. A local file host serves the
 * playlist for the length of the test. Empty and malformed links are rejected on the spot, and a
 * missing file shows the same label once the download fails. A good link with a name is
 * downloaded, confirmed by a toast, and handed to HomeActivity, which reads the four channels in
 * and lists the playlist under its given name with the host url stored.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.screens

import android.view.View
import android.widget.EditText
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.R
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.HomeActivity
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.TutorialActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class GuideTest {

    private val screens = Screens()

    @After
    fun close() = screens.closeAll()

    @Test
    fun theGuideChecksTheLinkDownloadsItAndShowsItOnThePlaylistsTab() {
        fileHost("guide.m3u" to PLAYLIST).use { host ->
            val guide = screens.open(TutorialActivity::class.java)
            val url = guide.findViewById<EditText>(R.id.et_url)
            val incorrect = guide.findViewById<View>(R.id.tv_url_incorrect)
            // Both are rejected before any download, so the label is checked right after the click
            // without waiting.
            for (wrong in listOf("", "not a link")) {
                url.setText(wrong)
                guide.findViewById<View>(R.id.btn_upload).performClick()
                assertTrue(incorrect.isShown)
            }
            url.setText(host.url("missing.m3u"))
            guide.findViewById<View>(R.id.btn_upload).performClick()
            // The label only reappears after the request for the missing file fails, hence the
            // wait.
            waitFor("the download error") { incorrect.isShown }

            url.setText(host.url("guide.m3u"))
            guide.findViewById<EditText>(R.id.et_name).setText("Guide list")
            guide.findViewById<View>(R.id.btn_upload).performClick()
            waitFor("the download") { ShadowToast.getTextOfLatestToast() == "The playlist was added" }

            val next = shadowOf(guide).nextStartedActivity
            assertTrue(next.getBooleanExtra(HomeActivity.SHOW_PLAYLIST, false))
            // Robolectric does not launch the started home screen, so it is opened by hand with
            // that intent.
            val home = screens.open(HomeActivity::class.java, next)
            waitFor("the playlist read in") { ShadowToast.getTextOfLatestToast() == "4 channels added" }
            waitFor("the playlist's row") { home.list(HomeActivity.TAB_PLAYLISTS).rowTexts(R.id.title) == listOf("Guide list") }
            assertEquals(host.url("guide.m3u"), playlists().single().url)
        }
    }
}
