/*
 * Shows the tutorial layout. Close finishes the screen, and the browser button logs an analytics
 * event and then opens the playlist search link.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.BuildConfig
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.databinding.TutorialDialogBinding
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.util.firebase.FirebaseEvents
import dagger.hilt.android.AndroidEntryPoint

/** How to add a playlist, step by step, with a search for playlists in the browser. */
@AndroidEntryPoint(AppCompatActivity::class)
class InstructionActivity : Hilt_InstructionActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = TutorialDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.closeTutorialBtn.setOnClickListener { finish() }
        binding.browserSearchBtn.setOnClickListener {
            // The event is sent before the viewer starts, so it is logged even when no app can
            // handle the link.
            FirebaseEvents.sendEventWithMessage(
                FirebaseEvents.Can_Find_Link_Instruction, FirebaseEvents.Can_Find_Link_Instruction_Message
            )
            // A failure to start a viewer is swallowed, and the screen stays open.
            runCatching { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(BuildConfig.TELE_STREAMIFY_LINK))) }
        }
    }

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, InstructionActivity::class.java))
        }
    }
}
