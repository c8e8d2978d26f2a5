/*
 * Lists three buttons, each a string resource paired with a link from BuildConfig, and opens the
 * tapped link in whatever app handles viewing it.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.App
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.BuildConfig
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.R
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.data.InfoButton
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.databinding.ActivityInfoBinding
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.adpater.InfoButtonsAdapter
import dagger.hilt.android.AndroidEntryPoint

/** About the app: buttons that open its privacy policy, terms of use and the playlist search. */
@AndroidEntryPoint(AppCompatActivity::class)
class InfoActivity : Hilt_InfoActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val buttons = listOf(
            InfoButton(R.string.menu_privacy_policy, BuildConfig.PRIVACY_POLICY_LINK),
            InfoButton(R.string.prem_terms, BuildConfig.TERMS_OF_USE_LINK),
            InfoButton(R.string.info_find_playlists, BuildConfig.TELE_STREAMIFY_LINK)
        )
        binding.rvButtons.layoutManager = LinearLayoutManager(this)
        // The listener is attached in the same expression that sets the adapter, and the call's
        // result is the adapter the list uses.
        binding.rvButtons.adapter = InfoButtonsAdapter(buttons).setOnClickListener {
            // runCatching swallows the failure when no app can open the link, so the tap then does
            // nothing.
            runCatching { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it.link))) }
        }
    }

    override fun attachBaseContext(newBase: Context) {
        // A non-null language context from App.langUtil replaces newBase, so the screen shows the
        // app's chosen language.
        super.attachBaseContext(App.langUtil.checkContext() ?: newBase)
    }
}
