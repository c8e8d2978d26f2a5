/*
 * Hosts the slide menu, where each row's click listener starts another screen, records an
 * analytics event first, or runs an action in place. The menu never finishes itself, so every
 * screen it opens stacks on top of it and back returns here. The premium switch is only written
 * to: once at creation from App.isPremiumUser(), and again after a restore. No listener is
 * attached to it here.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.App
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.BuildConfig
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.R
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.databinding.SlideMenuBinding
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.tools.rateApp
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.tools.shareApp
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.premium.inapp.PremActivity
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.intro.IntroActivity
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.util.firebase.FirebaseEvents
import dagger.hilt.android.AndroidEntryPoint
import torlezo.purchase.BillingManager
import torlezo.purchase.RestoreState

/** The burger menu: each item opens its screen or does its action. */
@AndroidEntryPoint(AppCompatActivity::class)
class MenuActivity : Hilt_MenuActivity() {

    private lateinit var binding: SlideMenuBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SlideMenuBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Read once at creation. The restore callback below is the only other place that updates
        // the switch.
        binding.switchPremium.isChecked = App.isPremiumUser()

        // Opens the home screen on its channels tab rather than on whatever tab it showed last.
        binding.itemHome.setOnClickListener { HomeActivity.start(this, HomeActivity.TAB_CHANNELS) }
        binding.itemFavourites.setOnClickListener {
            FirebaseEvents.sendEventWithMessage(FirebaseEvents.MENU_FAVORITES, FirebaseEvents.MENU_FAVORITES_MESSAGE)
            FavActivity.start(this)
        }
        binding.itemAddToPlaylist.setOnClickListener { HomeActivity.startAddPlaylist(this) }
        binding.itemHowToWatchIptv.setOnClickListener { IntroActivity.start(this) }
        binding.itemRateUs.setOnClickListener {
            FirebaseEvents.sendEventWithMessage(FirebaseEvents.Rate_Us_Burger_Clicked, FirebaseEvents.Rate_Us_Burger_Clicked_Message)
            rateApp(this)
        }
        binding.itemShareApp.setOnClickListener { shareApp(this) }
        binding.itemPrivacyPolicy.setOnClickListener {
            // runCatching absorbs the failure when no app can handle the link, such as
            // ActivityNotFoundException, so the tap does nothing instead of crashing.
            runCatching { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(BuildConfig.PRIVACY_POLICY_LINK))) }
        }
        // "Menu" becomes the paywall's source extra, which PremActivity sends with its open event.
        binding.itemPremiumUpgrade.setOnClickListener { PremActivity.start(this, "Menu") }
        binding.itemRestorePurchases.setOnClickListener {
            // Each tap builds its own BillingManager. The callback re-reads premium status so the
            // switch follows the result. Any state other than Success, BillingNotConnected
            // included, shows the nothing-to-restore message.
            BillingManager(this).restore { state ->
                binding.switchPremium.isChecked = App.isPremiumUser()
                Toast.makeText(
                    this,
                    if (state == RestoreState.Success) R.string.prem_restored else R.string.prem_nothing_to_restore,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        binding.itemContactUs.setOnClickListener { startActivity(Intent(this, FeedBackMenuActivity::class.java)) }
        // The event is sent before the activity starts, so it is logged even if the video screen
        // then fails to open.
        binding.itemVideoPlayer.setOnClickListener {
            FirebaseEvents.sendEventWithMessage(FirebaseEvents.MENU_VIDEO_PLAYER, FirebaseEvents.MENU_VIDEO_PLAYER_MESSAGE)
            MediaActivity.start(this)
        }
        binding.itemSportEvents.setOnClickListener {
            FirebaseEvents.sendEventWithMessage(FirebaseEvents.BURGER_MENU_SPORT_EVENTS, FirebaseEvents.BURGER_MENU_SPORT_EVENTS_MESSAGE)
            startActivity(Intent(this, SportActivity::class.java))
        }
    }

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, MenuActivity::class.java))
        }
    }
}
