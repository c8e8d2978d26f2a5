/*
 * Collects a contact email and a feedback message, checks them, and on success passes them to a
 * mail helper before closing the screen. onCreate inflates the layout and calls initAction, which
 * wires the buttons and two text watchers. The OK button reads both fields into sendEmail, which
 * checks the email, then special symbols, then emptiness, and stops at the first failure. That
 * failure marks the field with the error background. Each watcher restores the normal background
 * when its field is next edited, so error styling lasts only until the user types.
 * attachBaseContext runs before onCreate and may swap in a context from App.langUtil.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.App
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.R
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.databinding.ActivityFeedBackMenuBinding
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.tools.PrefUtils
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.util.BaseUtil
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.util.FragmentUtil
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.util.LanguageUtil
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.util.UtilsFeedback
import dagger.hilt.android.AndroidEntryPoint
import torlezo.database.AppDatabase
import javax.inject.Inject

@AndroidEntryPoint(AppCompatActivity::class)
class FeedBackMenuActivity : Hilt_FeedBackMenuActivity() {

    @Inject
    lateinit var appDatabase: AppDatabase

    private lateinit var binding: ActivityFeedBackMenuBinding
    private lateinit var prefUtils: PrefUtils
    /**
     * Set at construction, so it is ready in attachBaseContext, which runs before onCreate.
     */
    val languageUtil = App.langUtil

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFeedBackMenuBinding.inflate(layoutInflater)
        setContentView(binding.root)
        prefUtils = PrefUtils(this)
        initAction()
    }

    override fun attachBaseContext(newBase: Context) {
        // If checkContext returns null, the system-supplied context is used unchanged.
        super.attachBaseContext(languageUtil.checkContext() ?: newBase)
    }

    private fun initAction() {
        // Safe call, because view binding makes this field nullable; the button is wired only when
        // the inflated layout includes it.
        binding.btnFinish?.setOnClickListener {
            onBackPressed()
        }
        binding.buttonOk.setOnClickListener {
            sendEmail(
                binding.editTextEmail.text.toString(),
                binding.editTextFeedback.text.toString()
            )
        }
        binding.editTextEmail.addTextChangedListener(object : TextWatcher {
            // Clears the error label and error background on the first edit after a failed send,
            // before the new text is applied.
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                binding.exceptionEmail.visibility = View.GONE
                binding.editTextEmail.background =
                    ContextCompat.getDrawable(
                        this@FeedBackMenuActivity,
                        R.drawable.edit_text_feedback_field
                    )
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
            }

        })
        binding.editTextFeedback.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // Resets only the background; this field has no separate error label to hide.
                binding.editTextFeedback.background =
                    ContextCompat.getDrawable(
                        this@FeedBackMenuActivity,
                        R.drawable.edit_text_feedback_field
                    )
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(p0: Editable?) {

            }
        })
    }

    /**
     * Checks run in a fixed order and only the first failing branch acts. For example, an invalid
     * email with empty feedback marks only the email field.
     */
    private fun sendEmail(email: String, text: String) {

        val isValidEmail = Patterns.EMAIL_ADDRESS.matcher(email).matches()
        if (!isValidEmail) {
            UtilsFeedback.startAnimationException(binding.editTextEmail)
            binding.exceptionEmail.visibility = View.VISIBLE
            binding.editTextEmail.background =
                ContextCompat.getDrawable(
                    this@FeedBackMenuActivity,
                    R.drawable.edit_text_feedback_error_field
                )

        } else if (!UtilsFeedback.validateSpecialsSymbols(binding.editTextFeedback.text.toString())) {
            // This check reads the feedback field directly rather than the text parameter; both
            // hold the same value when the OK button calls this.
            UtilsFeedback.startAnimationException(binding.editTextFeedback)
            binding.editTextFeedback.background =
                ContextCompat.getDrawable(
                    this@FeedBackMenuActivity,
                    R.drawable.edit_text_feedback_error_field
                )
            Toast.makeText(
                this,
                getString(R.string.this_field_shouldn_t_contain_special_symbols),
                Toast.LENGTH_SHORT
            ).show()
        } else if (text == "") {
            // Catches a completely empty message. Whitespace-only input falls through to the next
            // branch.
            UtilsFeedback.startAnimationException(binding.editTextFeedback)
            binding.editTextFeedback.background =
                ContextCompat.getDrawable(
                    this@FeedBackMenuActivity,
                    R.drawable.edit_text_feedback_error_field
                )
            Toast.makeText(
                this,
                getString(R.string.this_field_can_t_be_empty),
                Toast.LENGTH_SHORT
            ).show()
        } else if (text.trim().isEmpty()) {
            // For input such as "   ", this branch shows the toast and the error background but
            // runs no shake animation.
            Toast.makeText(
                this,
                getString(R.string.this_field_can_t_be_empty),
                Toast.LENGTH_SHORT
            ).show()
            binding.editTextFeedback.background =
                ContextCompat.getDrawable(
                    this@FeedBackMenuActivity,
                    R.drawable.edit_text_feedback_error_field
                )
        } else {
            // Clears any email error styling left from earlier attempts before sending.
            binding.exceptionEmail.visibility = View.GONE
            binding.editTextEmail.background =
                ContextCompat.getDrawable(this, R.drawable.edit_text_feedback_field)
            val userEmail = binding.editTextEmail.text.toString()
            val userMessage = binding.editTextFeedback.text.toString()
            val emailSubject = getString(R.string.subject_from_contact_us)
            val emailTopic = getString(R.string.topic_contact_us)
            // Field values are re-read from the views here. Subject and topic come from string
            // resources, so they follow the active locale.
            BaseUtil.sendEmailWithPatterFeedback(this, userEmail, userMessage, emailSubject, emailTopic)
            Toast.makeText(this, getString(R.string.thank_feedback), Toast.LENGTH_LONG)
                .show()
            FragmentUtil.hideKeyBoard(this@FeedBackMenuActivity)
            // The keyboard is hidden before finish, while this activity's window is still present.
            finish()

        }

    }

}
