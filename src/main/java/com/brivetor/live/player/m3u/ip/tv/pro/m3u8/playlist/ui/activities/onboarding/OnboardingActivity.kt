/*
 * Runs a slide pager with swiping turned off, which the user moves through only with the continue
 * button, and then leaves for the tutorial or the premium offer. onCreate sets up the pager first
 * and then the button and back handlers. Each page change sends an analytics event and sets the
 * native ad key on the holder. When the continue button finds no next page, first launch is marked
 * complete, the next screen is chosen from remote config and premium status, and the activity
 * finishes. Pressing back opens the quit screen instead of closing onboarding.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.onboarding

import androidx.activity.addCallback
import androidx.viewpager2.widget.ViewPager2
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.App
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.databinding.ActivityOnboardingBinding
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.Screen
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.QuitActivity
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.TutorialActivity
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.ViewBindingActivity
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.onboarding.adapter.OnboardingSlidesAdapter
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.onboarding.data.OnboardingSlide
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.premium.onboarding.PremiumOnboardingActivity
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.util.ext.canMoveNext
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.util.ext.nextPage
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.util.firebase.FirebaseEvents
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.util.firebase.RemoteConfig
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.util.preferences.Preferences
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(ViewBindingActivity::class)
class OnboardingActivity : Hilt_OnboardingActivity<ActivityOnboardingBinding>(ActivityOnboardingBinding::inflate) {

    /**
     * Created lazily on first use, which here is when navigateNextScreen marks first launch
     * complete.
     */
    private val preferences by lazy { Preferences(this) }

    override fun onCreate() {
        setupViewPager()
        setupListeners()
    }

    private fun setupViewPager() {
        with(binding) {
            vpSlides.adapter = OnboardingSlidesAdapter(OnboardingSlide.slides)
            // With swiping off, pages change only through btnContinue, and each change still
            // triggers the callback below.
            vpSlides.isUserInputEnabled = false

            vpSlides.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    sendEventBySlidePosition(position)
                    showNativeAdBySlidePosition(position)
                }
            })
        }
    }

    private fun setupListeners() {
        with(binding) {
            btnContinue.setOnClickListener {
                // When canMoveNext returns false, the click leaves onboarding instead of moving to
                // another page.
                if (vpSlides.canMoveNext()) vpSlides.nextPage() else navigateNextScreen()
            }

            // The callback is tied to this activity's lifecycle and, while enabled, takes over
            // back handling, so pressing back opens the quit screen rather than finishing.
            onBackPressedDispatcher.addCallback(this@OnboardingActivity) {
                exitOnboarding()
            }
        }
    }

    private fun navigateNextScreen() {
        // This is recorded before any routing, so every branch below treats onboarding as done.
        preferences.completeFirstLaunch()

        // If premium is disabled in remote config, or the user is already premium, the tutorial
        // opens. Other users see the premium offer with the onboarding screen as its source. Every
        // branch finishes this activity.
        if (RemoteConfig.isPremiumDisabled()) {
            TutorialActivity.startGuide(this)
            finish()
        } else if (App.isPremiumUser()) {
            TutorialActivity.startGuide(this)
            finish()
        } else {
            PremiumOnboardingActivity.open(this, Screen.ONBOARDING)
            finish()
        }
    }

    private fun exitOnboarding() {
        QuitActivity.start(this)
    }

    private fun showNativeAdBySlidePosition(position: Int) {
        // Positions 0 to 2 each pick their own ad key, and any other position falls back to the
        // key used for position 0.
        val key = when (position) {
            0 -> "IPTV6_nativeonb1011024_1727784923185"
            1 -> "IPTV6_nativeonb2011024_1727784953211"
            2 -> "IPTV6_nativeonb3011024_1727784989065"
            else -> "IPTV6_nativeonb1011024_1727784923185"
        }

        binding.nativeHolder.setKey(key)
    }

    private fun sendEventBySlidePosition(position: Int) {
        // Only positions 0 to 2 map to an event name. Any other position gives null, and no event
        // is sent.
        val event = when (position) {
            0 -> "Onboarding_1_opened"
            1 -> "Onboarding_2_opened"
            2 -> "Onboarding_3_opened"
            else -> null
        }

        event?.let {
            FirebaseEvents.sendEventWithMessage(event)
        }
    }

}
