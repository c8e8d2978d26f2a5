/*
 * Runs the launch chain. It first hands the intent to DeepLinkHandler, then gives
 * SplashInterShower to SupremoInit.initUnits as its callback. When called, that callback shows the
 * splash interstitial, passing SplashInterCallback to continue afterwards. That second callback
 * picks onboarding or the main screen from the first-launch preference. Both callback classes keep
 * a reference to the activity and read its preferences property, so that property has to stay
 * visible to them.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities

import android.content.Intent
import android.view.LayoutInflater
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.SupremoInit
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.databinding.ActivitySplashBinding
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.onboarding.OnboardingActivity
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.util.DeepLinkHandler
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.util.preferences.Preferences
import com.tordazo.supremo.supremo.base.Supremo
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Function reference to the generated binding's inflate, usable wherever a (LayoutInflater) ->
 * binding is expected.
 */
internal val SplashBindingInflater: (LayoutInflater) -> ActivitySplashBinding = ActivitySplashBinding::inflate

/**
 * Overrides the base class's no-argument onCreate() and passes SplashBindingInflater up to build
 * its binding.
 */
@AndroidEntryPoint(ViewBindingActivity::class)
class SplashActivity : Hilt_SplashActivity<ActivitySplashBinding>(SplashBindingInflater) {

    /**
     * Injected by Hilt and read at the very start of onCreate(), so injection must be complete by
     * then.
     */
    @Inject
    lateinit var deepLinkHandler: DeepLinkHandler

    /**
     * Built on first read, which happens in SplashInterCallback at the end of the chain, not
     * during creation.
     */
    val preferences by lazy { Preferences(this) }

    override fun onCreate() {
        // Runs before any ad setup starts, so the launching intent is inspected no matter how the
        // ad steps turn out.
        deepLinkHandler.checkData(intent, this)
        initSplashUnits()
    }

    private fun initSplashUnits() {
        // Passes SplashInterShower as the callback given to initUnits.
        SupremoInit(this).initUnits(
            SplashInterShower(this)
        )
    }
}

internal class SplashInterShower(private val activity: SplashActivity) : (Boolean) -> Unit {
    /**
     * Ignores its flag and shows the splash interstitial, navigating afterwards through
     * SplashInterCallback.
     */
    override fun invoke(shown: Boolean) {
        // The placement string is passed exactly as written. The callback given here receives its
        // own flag later, and SplashInterCallback ignores that flag.
        Supremo.showInterWhenLoading(activity, "IPTV6_Splashinter011024_1727784848618", SplashInterCallback(activity))
    }
}

/**
 * Last link of the chain, invoked through Supremo.showInterWhenLoading.
 */
internal class SplashInterCallback(private val activity: SplashActivity) : (Boolean) -> Unit {
    /**
     * The shown flag is ignored; navigation depends only on isFirstLaunch.
     */
    override fun invoke(shown: Boolean) {
        when {
            // On first launch onboarding opens; otherwise MainActivity opens.
            activity.preferences.isFirstLaunch ->
                activity.startActivity(Intent(activity, OnboardingActivity::class.java))
            else -> MainActivity.start(activity)
        }
    }
}
