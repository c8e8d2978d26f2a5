/*
 * Checks that each side-menu item starts the expected screen, extra, share or link, and that the
 * intro ends at the instructions screen. open() clicks one item and pops the intent it started, so
 * each assertion sees only that item's intent. The intro needs three presses of its button before
 * it starts InstructionActivity and finishes. InstructionActivity's buttons then open the
 * find-playlists link and close the screen.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.screens

import android.content.Intent
import android.view.View
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.BuildConfig
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.R
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.FavActivity
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.HomeActivity
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.InstructionActivity
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.MenuActivity
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.SportActivity
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.premium.inapp.PremActivity
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.intro.IntroActivity
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.runMainLooper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MenuAndIntroTest {

    private val screens = Screens()

    @After
    fun close() = screens.closeAll()

    @Test
    fun menuItemsOpenTheirScreensOrAct() {
        val menu = screens.open(MenuActivity::class.java)
        fun open(item: Int): Intent {
            menu.findViewById<View>(item).performClick()
            return shadowOf(menu).nextStartedActivity
        }
        // The home item asks for the channels tab through EXTRA_TAB. The -1 default makes a
        // missing extra fail the check.
        assertEquals(HomeActivity.TAB_CHANNELS, open(R.id.item_home).getIntExtra(HomeActivity.EXTRA_TAB, -1))
        assertEquals(FavActivity::class.java.name, open(R.id.item_favourites).component?.className)
        // The add-to-playlist item also opens home, but with the add popup requested. The false
        // default catches a missing extra.
        assertTrue(open(R.id.item_add_to_playlist).getBooleanExtra(HomeActivity.EXTRA_ADD_PLAYLIST, false))
        assertEquals(IntroActivity::class.java.name, open(R.id.item_how_to_watch_iptv).component?.className)
        assertEquals(SportActivity::class.java.name, open(R.id.item_sport_events).component?.className)
        // The share item wraps the send intent under EXTRA_INTENT, as a chooser does, so the text
        // is read from the inner intent.
        val share = open(R.id.item_share_app).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("Watch your IPTV playlists with IPTV Player"))
        assertEquals(BuildConfig.PRIVACY_POLICY_LINK, open(R.id.item_privacy_policy).dataString)
        assertEquals(PremActivity::class.java.name, open(R.id.item_premium_upgrade).component?.className)
    }

    @Test
    fun theIntroLeadsToTheInstructions() {
        val intro = screens.open(IntroActivity::class.java)
        // Each press is followed by running the main looper, so work the press posts runs before
        // the next press.
        repeat(3) {
            intro.findViewById<View>(R.id.buttonOk).performClick()
            runMainLooper()
        }
        assertEquals(InstructionActivity::class.java.name, shadowOf(intro).nextStartedActivity.component?.className)
        // After starting the instructions, the intro finishes itself.
        assertTrue(intro.isFinishing)

        val instruction = screens.open(InstructionActivity::class.java)
        instruction.findViewById<View>(R.id.browserSearchBtn).performClick()
        assertEquals(BuildConfig.TELE_STREAMIFY_LINK, shadowOf(instruction).nextStartedActivity.dataString)
        instruction.findViewById<View>(R.id.closeTutorialBtn).performClick()
        assertTrue(instruction.isFinishing)
    }
}
