/*
 * Shows one email box filled from the intent. Send returns the box's text with RESULT_OK, while
 * back returns nothing.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.App
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.databinding.ActivityEdiTextFullEmailBinding
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.EditTextFullScreenActivity.Companion.EXTRA_TEXT
import dagger.hilt.android.AndroidEntryPoint

/** Edits the email address on the whole screen, handed in and out as [EXTRA_TEXT]. */
@AndroidEntryPoint(AppCompatActivity::class)
class EdiTextFullEmailActivity : Hilt_EdiTextFullEmailActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityEdiTextFullEmailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing extra leaves the box empty.
        binding.editTextEmail.setText(intent.getStringExtra(EXTRA_TEXT))
        // Closing here sets no result, so the caller receives RESULT_CANCELED and no text.
        binding.backBt.setOnClickListener { finish() }
        binding.sendBt.setOnClickListener {
            setResult(RESULT_OK, Intent().putExtra(EXTRA_TEXT, binding.editTextEmail.text.toString()))
            finish()
        }
    }

    override fun attachBaseContext(newBase: Context) {
        // A non-null context from checkContext replaces the system one, so the screen follows the
        // app's chosen language. A null keeps the system context.
        super.attachBaseContext(App.langUtil.checkContext() ?: newBase)
    }
}
