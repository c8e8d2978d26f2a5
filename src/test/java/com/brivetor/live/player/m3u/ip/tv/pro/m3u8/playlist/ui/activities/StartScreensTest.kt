/*
 * Robolectric tests of the hub (MainActivity) and the screens it opens: the quit screen with its
 * rate-us dialog, the hub buttons' targets, and the language screen. The language choice is stored
 * and applied by App.langUtil. Each test builds activities directly and reads the intents they
 * started through their shadows. Analytics events and Preferences flags show what was recorded.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.App
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.R
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.runMainLooper
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.movies.MoviesActivity
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.premium.inapp.PremActivity
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.util.firebase.FirebaseEvents
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.util.preferences.Preferences
import com.google.firebase.analytics.FirebaseAnalytics
import io.paperdb.Paper
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class StartScreensTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    /** The chosen language (Paper) and the JVM's default locale outlive this test's app. */
    @After
    fun restoreLanguage() {
        App.langUtil.saveLanguage("English")
        Locale.setDefault(Locale.US)
    }

    /**
     * Only the event names are kept, and their parameters are dropped.
     */
    private fun events() = FirebaseAnalytics.getInstance(context).events.map { it.first }

    @Test
    fun backOnTheHubOpensQuitWhoseNoStaysAndYesExits() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.onBackPressedDispatcher.onBackPressed()
        val quitIntent = shadowOf(main).nextStartedActivity
        assertEquals(QuitActivity::class.java.name, quitIntent.component!!.className)

        // The quit screen is built from the very intent the hub started, so any extras it carries
        // arrive.
        val quit = Robolectric.buildActivity(QuitActivity::class.java, quitIntent).setup().get()
        quit.findViewById<android.view.View>(R.id.tv_no).performClick()
        assertTrue(quit.isFinishing)

        // A second quit screen is built to test Yes. The rate-us dialog it may show is cancelled
        // first, so only the Yes tap is in play.
        val again = Robolectric.buildActivity(QuitActivity::class.java).setup().get()
        ShadowDialog.getLatestDialog()?.cancel()
        again.findViewById<android.view.View>(R.id.tv_yes).performClick()
        assertTrue(again.isFinishing)
    }

    @Test
    fun hubButtonsOpenTheirScreens() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Each open consumes the started intent, so every call returns only the intent from that
        // button's tap.
        fun open(id: Int) = main.findViewById<android.view.View>(id).performClick().let { shadowOf(main).nextStartedActivity }
        // Channels and recordings both open HomeActivity and differ only in the tab extra; -1
        // comes back when the extra is absent.
        assertEquals(HomeActivity.TAB_CHANNELS, open(R.id.btn_channels).getIntExtra(HomeActivity.EXTRA_TAB, -1))
        assertEquals(HomeActivity.TAB_RECORDINGS, open(R.id.btn_recordings).getIntExtra(HomeActivity.EXTRA_TAB, -1))
        assertEquals(MenuActivity::class.java.name, open(R.id.btn_menu).component!!.className)
        assertEquals(MoviesActivity::class.java.name, open(R.id.btn_movies).component!!.className)
        assertEquals(SportActivity::class.java.name, open(R.id.btn_sport_events).component!!.className)
        assertEquals(TutorialActivity::class.java.name, open(R.id.btn_guide).component!!.className)
        assertEquals(PremActivity::class.java.name, open(R.id.btn_prem).component!!.className)
    }

    @Test
    fun rateUsShowsUntilAnswered() {
        // The rate-us dialog shows on the quit screen as long as Preferences has no answer
        // recorded.
        Robolectric.buildActivity(QuitActivity::class.java).setup()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // The negative button closes the dialog, records the answer in Preferences, and logs both
        // the opened and the dislike event.
        dialog.findViewById<android.view.View>(R.id.btn_negative).performClick()
        assertFalse(dialog.isShowing)
        assertTrue(Preferences(context).isRateUsDone)
        assertTrue(events().containsAll(listOf(FirebaseEvents.NEW_RATE_US_OPENED, FirebaseEvents.NEW_RATE_US_DISLIKE)))

        // reset forgets earlier dialogs, so null afterwards means the second quit screen opened
        // none.
        ShadowDialog.reset()
        Robolectric.buildActivity(QuitActivity::class.java).setup()
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun languageChoiceIsSavedAppliedAndRestartsTheHub() {
        // The controller's activity is kept as hub, so it can be checked as destroyed after the
        // choice.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val hub = main.get()
        main.get().findViewById<android.view.View>(R.id.btn_language).performClick()
        val languageIntent = shadowOf(main.get()).nextStartedActivity
        val language = Robolectric.buildActivity(LanguageActivity::class.java, languageIntent).setup().get()
        val list = language.findViewById<RecyclerView>(R.id.recycler_language)
        // measure(0, 0) passes unspecified specs, and laying the list out 100000 px tall binds
        // every row, so any language can be reached through its holder.
        list.measure(0, 0); list.layout(0, 0, 1000, 100000)
        // The German row is found by its shown title rather than a fixed position. first throws if
        // no row shows that title.
        val german = (0 until list.adapter!!.itemCount).first {
            list.findViewHolderForAdapterPosition(it)?.itemView?.findViewById<android.widget.TextView>(R.id.language_title)?.text == "German"
        }
        list.findViewHolderForAdapterPosition(german)!!.itemView.findViewById<android.view.View>(R.id.view_clicked).performClick()
        // One looper pass lets the saved choice be applied and the hub be torn down.
        runMainLooper()

        assertEquals("German", App.langUtil.getLanguage())
        // The language code is written under current_locale, and checkContext returns a context
        // whose configuration carries that locale.
        assertEquals("de", App.langUtil.sharedPreferences.getString("current_locale", null))
        assertEquals("de", App.langUtil.checkContext()!!.resources.configuration.locales[0].language)
        assertTrue(hub.isDestroyed)
    }

    /** Indonesian: this JVM reports "id" where the table holds Android's legacy "in". */
    @Test
    fun theFirstCheckTakesTheDeviceLanguage() {
        // Each pass deletes the first-check flag, so checkCurrentLanguage reads the default locale
        // again instead of keeping the earlier result.
        mapOf("th" to "Thai", "in" to "Indonesian").forEach { (code, name) ->
            Paper.book().delete("paper_first_check_language")
            Locale.setDefault(Locale(code))
            App.langUtil.checkCurrentLanguage()
            assertEquals(name, App.langUtil.getLanguage())
        }
    }
}
