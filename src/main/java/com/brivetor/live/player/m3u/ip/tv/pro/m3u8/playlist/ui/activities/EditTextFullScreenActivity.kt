/*
 * Fills the feedback box from the intent. On send it returns the box's text under the same key
 * with RESULT_OK, then closes.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.App
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.databinding.ActivityEditTextFullScreenBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * Edits the feedback message on the whole screen. It starts with the text of [EXTRA_TEXT] and
 * returns the edited text under the same extra.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class EditTextFullScreenActivity : Hilt_EditTextFullScreenActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityEditTextFullScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.editTextFeedback.setText(intent.getStringExtra(EXTRA_TEXT))
        // Back finishes without setResult, so the caller sees RESULT_CANCELED and no extra.
        binding.backBt.setOnClickListener { finish() }
        binding.sendBt.setOnClickListener {
            setResult(RESULT_OK, Intent().putExtra(EXTRA_TEXT, binding.editTextFeedback.text.toString()))
            finish()
        }
    }

    override fun attachBaseContext(newBase: Context) {
        // When App.langUtil gives a context, it replaces the system one so texts follow the app's
        // chosen language. A null keeps newBase.
        super.attachBaseContext(App.langUtil.checkContext() ?: newBase)
    }

    companion object {
        /** The text handed in and out; FeedbackActivity.onActivityResult reads it. */
        const val EXTRA_TEXT = "intent_edit_text_content_text"
    }
}
