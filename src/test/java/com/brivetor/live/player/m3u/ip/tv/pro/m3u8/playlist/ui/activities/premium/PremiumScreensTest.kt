/*
 * Robolectric tests drive the two premium screens: the offer shown after onboarding and the
 * paywall that a PremiumButton opens. Each test builds a host activity, captures the intent that
 * host starts, and builds the target activity from that intent. It then clicks views through the
 * layout's binding and checks plan selection, toasts, premium state, finishing and recorded
 * analytics events. Purchases live in PlayStoreStandIn.owned and the premium flag lives in App,
 * and both are shared across tests, so the @After step clears them to give every test a
 * non-premium start.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.premium

import android.app.Activity
import android.os.Looper
import android.view.ViewGroup
import com.android.billingclient.api.PlayStoreStandIn
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.App
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.databinding.ActivityPremiumBinding
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.runMainLooper
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.Screen
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.TutorialActivity
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.premium.inapp.PremActivity
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.premium.onboarding.PremiumOnboardingActivity
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.view.PremiumButton
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.util.firebase.FirebaseEvents
import com.google.firebase.analytics.FirebaseAnalytics
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PremiumScreensTest {

    /**
     * Runs after every test, failed ones included; without it a purchase recorded by one test
     * would make the next one start as premium.
     */
    @After
    fun forgetPurchases() {
        PlayStoreStandIn.owned.clear()
        App.onPurchasesChanged(false)
    }

    /**
     * Opens the paywall the same way the app does. A PremiumButton on a throwaway PremActivity
     * host starts an intent carrying the given source, and that intent builds the PremActivity
     * under test. The binding is bound to the first child of android.R.id.content, which is the
     * inflated root of the activity's layout.
     */
    private fun openPaywall(source: String): Pair<PremActivity, ActivityPremiumBinding> {
        val host = Robolectric.buildActivity(PremActivity::class.java).setup().get()
        PremiumButton(host, null).apply { setOnClickListener(host, source) }.performClick()
        val activity = Robolectric.buildActivity(PremActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // Lets posted work such as price loading settle before any view is read.
        runMainLooper()
        return activity to ActivityPremiumBinding.bind(activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))
    }

    /**
     * The offer timer starts at 00:59, and idling the main looper's clock by three seconds moves
     * it to 00:56, so the timer counts on looper time rather than wall time.
     */
    @Test
    fun offerAfterOnboardingCountsDownRestoresNothingAndCloses() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        PremiumOnboardingActivity.open(host, Screen.ONBOARDING)
        val activity = Robolectric.buildActivity(PremiumOnboardingActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        runMainLooper()

        with(activity.binding) {
            assertEquals("00:59", tvLimitOfferTimer.text.toString())
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            assertEquals("00:56", tvLimitOfferTimer.text.toString())
            assertEquals("Every year", tvPaymentPeriod.text.toString())
            assertTrue(tvYearPrice.text.isNotEmpty())
            // The one-time price text arrives after the others, so the loop keeps running the
            // looper until that text ends with "one-time payment"; the loop has no timeout.
            while (!tvForeverPaymentPeriod.text.endsWith("one-time payment")) runMainLooper()
            assertEquals(3, rvUsersReviews.adapter!!.itemCount)
            assertTrue(btnYear.isSelected)

            btnWeek.performClick()
            assertTrue(btnWeek.isSelected && !btnYear.isSelected)

            // With PlayStoreStandIn.owned empty, restore finds nothing, shows the toast and leaves
            // the user non-premium.
            btnRestore.performClick()
            runMainLooper()
            assertEquals("No purchases to restore", ShadowToast.getTextOfLatestToast())
            assertFalse(App.isPremiumUser())

            // Closing both finishes the offer and starts TutorialActivity as the next screen.
            btnClose.performClick()
            assertTrue(activity.isFinishing)
            assertEquals(TutorialActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        }
    }

    /**
     * The monthly plan is selected by default. Picking lifetime and paying once with no recorded
     * purchase shows no toast, grants nothing and keeps the paywall open.
     */
    @Test
    fun premiumButtonOpensPaywallWherePlanIsChosenAndBuyStaysUnpaid() {
        val (activity, binding) = openPaywall("Sport")
        with(binding) {
            assertTrue(monthAccess.isSelected)
            lifeAccess.performClick()
            assertTrue(lifeAccess.isSelected && !monthAccess.isSelected)
            btnPayOnce.performClick()
            runMainLooper()
            assertNull(ShadowToast.getTextOfLatestToast())
            assertFalse(App.isPremiumUser())
            assertFalse(activity.isFinishing)
            close.performClick()
            assertTrue(activity.isFinishing)
        }
        // Events are read in order from the events list on the FirebaseAnalytics instance. The
        // open event carries the source passed to openPaywall under Key_Message, and the last
        // three events are the lifetime pick, the continue tap and the close, in click order.
        val events = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).events
        val open = events.last { it.first == FirebaseEvents.MAIN_PAYWALL_OPEN }
        assertEquals("Sport", open.second!!.getString(FirebaseEvents.Key_Message))
        assertEquals(listOf(FirebaseEvents.MAIN_PAYWALL_LIFETIME, FirebaseEvents.MAIN_PAYWALL_CONTINUE, FirebaseEvents.MAIN_PAYWALL_CLOSE), events.takeLast(3).map { it.first })
    }

    /**
     * A purchase recorded before the restore tap is found by restore, which turns on premium and
     * finishes the paywall.
     */
    @Test
    fun purchaseRecordedByTheTestIsRestoredAndMakesTheUserPremium() {
        val (activity, binding) = openPaywall("Menu")
        assertFalse(App.isPremiumUser())
        PlayStoreStandIn.recordPurchase("main_forever_241024")
        binding.tvRestore.performClick()
        runMainLooper()
        assertTrue(App.isPremiumUser())
        assertTrue(activity.isFinishing)
    }
}
