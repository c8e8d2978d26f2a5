/*
 * Robolectric tests of the first-run path. SplashActivity chooses onboarding or the hub from the
 * first-launch flag in Preferences. OnboardingActivity walks three slides and then opens the
 * premium offer, or the guide when the remote flag disables premium. launch builds the splash,
 * drives the looper so its navigation runs, and returns the intent it started; start builds any
 * activity from such an intent. Logged analytics events are read back from FirebaseAnalytics.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.R
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.runMainLooper
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.onboarding.OnboardingActivity
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.premium.onboarding.PremiumOnboardingActivity
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.util.preferences.Preferences
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.util.firebase.RemoteConfig
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FirstLaunchTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    private fun launch(intent: Intent? = null): Intent {
        // Without an intent, the package's launcher intent is used, so the splash starts as the
        // launcher would start it.
        val launcher = intent ?: context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launcher).setup().get()
        // Five passes (about 100 ms of looper time) let the splash post its navigation before the
        // started intent is read.
        repeat(5) { runMainLooper() }
        return shadowOf(splash).nextStartedActivity
    }

    private fun <T : Activity> start(type: Class<T>, intent: Intent): T = Robolectric.buildActivity(type, intent).setup().get()

    @Test
    fun firstLaunchWalksTheSlidesToThePremiumOffer() {
        val next = launch()
        assertEquals(OnboardingActivity::class.java.name, next.component!!.className)
        val onboarding = start(OnboardingActivity::class.java, next)
        val slides = onboarding.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.vp_slides)
        val continueButton = onboarding.findViewById<View>(R.id.btn_continue)
        // Two taps move the pager from slide 0 to slide 2, the last of three. The first-launch
        // flag stays set until the third tap.
        repeat(2) { continueButton.performClick() }
        assertEquals(2, slides.currentItem)
        assertTrue(Preferences(context).isFirstLaunch)
        // The third tap on the last slide ends onboarding: it clears the flag, finishes the
        // activity and starts the premium offer.
        continueButton.performClick()

        assertFalse(Preferences(context).isFirstLaunch)
        assertTrue(onboarding.isFinishing)
        assertEquals(PremiumOnboardingActivity::class.java.name, shadowOf(onboarding).nextStartedActivity.component!!.className)
        // Each slide logs its own opened event when it shows, so all three names must be present.
        val events = FirebaseAnalytics.getInstance(context).events.map { it.first }
        assertTrue(events.containsAll(listOf("Onboarding_1_opened", "Onboarding_2_opened", "Onboarding_3_opened")))
    }

    @Test
    fun premiumDisabledRemotelyLeadsOnboardingToTheGuide() {
        fun premiumDisabled(value: Boolean) {
            // The flag comes from the defaults map. RemoteConfig is created and the looper run
            // once after setting it, so the value is in place before onboarding reads it.
            Firebase.remoteConfig.setDefaultsAsync(mapOf("isPremiumDisabled" to value))
            RemoteConfig()
            runMainLooper()
        }
        premiumDisabled(true)
        // The flag is set back to false in finally, so later tests see premium enabled even if an
        // assertion fails.
        try {
            val onboarding = start(OnboardingActivity::class.java, Intent(context, OnboardingActivity::class.java))
            repeat(3) { onboarding.findViewById<View>(R.id.btn_continue).performClick() }
            assertEquals(TutorialActivity::class.java.name, shadowOf(onboarding).nextStartedActivity.component!!.className)
        } finally {
            premiumDisabled(false)
        }
    }

    @Test
    fun laterLaunchOpensTheHub() {
        // With the first launch marked done, the splash opens MainActivity instead of onboarding.
        Preferences(context).completeFirstLaunch()
        assertEquals(MainActivity::class.java.name, launch().component!!.className)
    }

    @Test
    fun backOnOnboardingOpensQuit() {
        val onboarding = start(OnboardingActivity::class.java, Intent(context, OnboardingActivity::class.java))
        onboarding.onBackPressedDispatcher.onBackPressed()
        assertEquals(QuitActivity::class.java.name, shadowOf(onboarding).nextStartedActivity.component!!.className)
    }

    @Test
    fun deepLinkCampaignIsLogged() {
        Preferences(context).completeFirstLaunch()
        // The campaign "Summer Sale" is expected to be logged as the event summer_sale,
        // lower-cased with the space turned into an underscore. utm_source=news is expected as an
        // event of its own.
        launch(Intent(Intent.ACTION_VIEW, Uri.parse("https://localhost/open?utm_campaign=Summer Sale&utm_medium=mail&utm_source=news")))
        // More passes after launch give the deep-link logging time to run before the events are
        // read.
        repeat(5) { runMainLooper() }
        val events = FirebaseAnalytics.getInstance(context).events
        // last takes the newest summer_sale event, and its bundle carries utm_medium.
        val campaign = events.last { it.first == "summer_sale" }
        assertEquals("mail", campaign.second!!.getString("utm_medium"))
        assertTrue(events.any { it.first == "news" })
    }
}
