/*
 * Asks whether the user wants to leave the app. On opening, it keys the native ad holder and may
 * show a rate-us prompt. No closes only this screen, and Yes calls the exit extension with this
 * activity.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.databinding.ActivityQuitBinding
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.dialog.RateUsDialog
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.util.ext.exit

class QuitActivity : AppCompatActivity() {

    private lateinit var binding: ActivityQuitBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityQuitBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpNativeAd()
        setUpListeners()
        RateUsDialog.checkAndShowAuto(this@QuitActivity) { }
    }

    private fun setUpListeners() {
        // Finishing returns to whatever activity lies beneath this one in the back stack.
        binding.tvNo.setOnClickListener {
            finish()
        }
        binding.tvYes.setOnClickListener {
            exit(this@QuitActivity)
        }
    }

    private fun setUpNativeAd() {
        binding.nativeHolder.setKey("IPTV6_nativeexit011024_1727784884872")
    }

    companion object {
        /**
         * Opens the screen with an explicit intent from the given activity; no extras are passed.
         */
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, QuitActivity::class.java))
        }
    }
}
