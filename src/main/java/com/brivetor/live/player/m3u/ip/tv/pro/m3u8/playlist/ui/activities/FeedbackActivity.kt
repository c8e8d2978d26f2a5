/*
 * Collects a feedback message and a contact email, lets the user toggle predefined complaint
 * options that are added to or removed from the message, and sends the result through an email
 * helper only when UtilsFeedback.checkTimeLastFeedback accepts the stored time. onCreate loads the
 * complaint list, builds the option list and click handlers, then marks every complaint as
 * unselected. Separate full-screen editor activities hand edited text back through
 * onActivityResult, which refreshes the highlighted options and, once send has been tapped,
 * re-validates. A valid send stores the time, logs one analytics event per flagged complaint and
 * closes the screen.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.SnapHelper
import com.google.android.flexbox.FlexboxLayoutManager
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.App
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.R
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.databinding.ActivityFeedback2Binding
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.tools.PrefUtils
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.adpater.FeedbackAdapter
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.util.BaseUtil
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.util.FragmentUtil
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.util.LanguageUtil
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.util.TextUtil
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.util.UtilsFeedback
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.util.firebase.FirebaseEvents
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(AppCompatActivity::class)
class FeedbackActivity : Hilt_FeedbackActivity() {

    private lateinit var binding: ActivityFeedback2Binding
    private lateinit var complaintData: ArrayList<String>
    /**
     * Keyed by complaint text; entries set to true at send time become analytics events.
     */
    private var complaintSendFlags: MutableMap<String, Boolean> = mutableMapOf()
    private lateinit var prefUtils: PrefUtils
    private lateinit var adapter: FeedbackAdapter
    /**
     * Set once a send attempt passes the time gate, so every later edit returned from a
     * full-screen editor re-runs validation and the error styling follows the text.
     */
    private var flagBtnClick = false
    /**
     * Read when the activity is constructed, because attachBaseContext uses it and runs before
     * onCreate.
     */
    val languageUtil :LanguageUtil = App.langUtil


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFeedback2Binding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must run before initView, because initRecycler hands complaintData to the adapter.
        complaintData = UtilsFeedback.getDataComplain(this)
        initView()
        prefUtils = PrefUtils(this)
        // Seeds every complaint with false; clicks can only arrive after onCreate returns, so the
        // map is filled before any toggle updates it.
        setUpComplaintSendFlags()
    }


    private fun setUpComplaintSendFlags(){
        complaintData.forEach{
            complaintSendFlags[it] = false
        }
    }

    override fun attachBaseContext(newBase: Context) {
        // Falls back to the system context when checkContext returns null.
        super.attachBaseContext(languageUtil.checkContext() ?: newBase)
    }

    private fun initView() {
        initRecycler()
        initAction()
    }


    private fun initAction() {

        binding.icBtnBack2.setOnClickListener(){
            onBackPressed()
        }

        binding.buttonOk.setOnClickListener {
            // When the gate passes, sendEmail can still stop on invalid input; the toast appears
            // only when the gate refuses.
            if (UtilsFeedback.checkTimeLastFeedback(prefUtils)) {
                flagBtnClick = true
                sendEmail()
            } else {
                Toast.makeText(this, getString(R.string.one_feedback_day), Toast.LENGTH_LONG)
                    .show()
            }

        }

        binding.imgClear.setOnClickListener {
            binding.editTextEmail.text?.clear()
        }

        // Each field is edited on a full screen that hands its text back to onActivityResult.
        binding.editTextFeedback.setOnClickListener {
            startActivityForResult(Intent(this, EditTextFullScreenActivity::class.java)
                .putExtra(EditTextFullScreenActivity.EXTRA_TEXT, binding.editTextFeedback.text.toString()), 1001)
        }

        binding.editTextEmail.setOnClickListener {
            startActivityForResult(Intent(this, EdiTextFullEmailActivity::class.java)
                .putExtra(EditTextFullScreenActivity.EXTRA_TEXT, binding.editTextEmail.text.toString()), 1002)
        }

    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled editors leave both fields unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1001) {
                binding.editTextFeedback.setText(
                    UtilsFeedback.checkEmptyText(
                        data?.getStringExtra(
                            EditTextFullScreenActivity.EXTRA_TEXT
                        ).toString()
                    )
                )
                // After the message changes, the highlighted options are rebuilt from the new
                // text.
                checkComplainVariants()

            }


            if (requestCode == 1002) {
                binding.editTextEmail.setText(
                    UtilsFeedback.checkEmptyText(
                        data?.getStringExtra(
                            EditTextFullScreenActivity.EXTRA_TEXT
                        ).toString()
                    )
                )

            }

            if (flagBtnClick){
                checkEmailText()
            }

        }

    }

    private fun checkComplainVariants() {
        val selectedComplaints = arrayListOf<String>()
        // Matches by substring, so typing an option's text anywhere in the message highlights it.
        // Only the highlighted set is recomputed; complaintSendFlags keeps the values set by
        // earlier clicks.
        complaintData.forEach {
            if (binding.editTextFeedback.text.toString().contains(it)) {
                selectedComplaints.add(it)
            }
        }
        initRecycler(selectedComplaints)
    }

    private fun sendFeedbackWithEvent() {
        // filterValues keeps only complaints whose flag is true.
        complaintSendFlags.filterValues { it }.keys.forEach {
            FirebaseEvents.sendEventsFeedback(it, this)
        }
    }



    // Valid only when the email is well-formed and the feedback has more than 3 non-blank characters
    private fun checkEmailText(withAnimation: Boolean = false): Boolean {
        var result = false
        var emailValid: Boolean
        // Null text is checked as an empty string.
        if (TextUtil.isValidEmail(binding.editTextEmail.text ?: "")) {
            binding.tvIncorrect.visibility = View.INVISIBLE
            binding.editTextEmail.background =
                ContextCompat.getDrawable(this, R.drawable.edit_text_feedback_field)
            emailValid = true
        } else {
            binding.tvIncorrect.visibility = View.VISIBLE
            binding.editTextEmail.background =
                ContextCompat.getDrawable(this, R.drawable.edit_text_feedback_error_field)

            // The shake runs only for a send attempt, not for re-validation after an edit.
            if (withAnimation) {
                UtilsFeedback.startAnimationException(binding.editTextEmail)
            }
            emailValid = false
        }

        // Newlines, carriage returns and spaces are removed before counting. "a b\nc" becomes
        // "abc", length 3, which fails; "abcd" passes. Both fields are styled on every call, so
        // all errors show at once, and the result is true only when both checks pass.
        if (binding.editTextFeedback.text.toString().replace("\n", "").replace("\r", "").replace(" ", "").length > 3) {
            binding.editTextFeedback.background =
                ContextCompat.getDrawable(
                    this,
                    R.drawable.edit_text_feedback_field
                )
            result = emailValid
        } else {
            binding.editTextFeedback.background =
                ContextCompat.getDrawable(
                    this,
                    R.drawable.edit_text_feedback_error_field
                )

            if (withAnimation) {
                UtilsFeedback.startAnimationException(binding.editTextFeedback)
            }
        }

        return result
    }


    private fun sendEmail() {

        // Passing true makes failed fields shake.
        if (checkEmailText(true)) {
            val userEmail = binding.editTextEmail.text.toString()
            val userMessage = binding.editTextFeedback.text.toString()
            val emailSubject = getString(R.string.subject_from_feedback)
            val emailTopic = getString(R.string.topic_feedback)
            BaseUtil.sendEmailWithPatterFeedback(
                this, userEmail, userMessage, emailSubject, emailTopic
            )

            // This stored time is what checkTimeLastFeedback reads on the next tap.
            prefUtils.setTimeLastFeedback(System.currentTimeMillis())

            // Sends one event per selected complaint.
            sendFeedbackWithEvent()
            // Closes the screen, so a successful send cannot be repeated from this instance.
            setComplete()
            prefUtils.setTimeLastFeedback(System.currentTimeMillis())

        }
    }

    private fun setComplete() {
        Toast.makeText(this, getString(R.string.thank_feedback), Toast.LENGTH_LONG).show()
        FragmentUtil.hideKeyBoard(this)
        finish()

    }


    /**
     * The default empty list means no option is highlighted, as in the first call from initView.
     */
    private fun initRecycler(complaintSelectedList: ArrayList<String> = arrayListOf()) {
        // Each call builds a new LinearSnapHelper. attachToRecyclerView throws
        // IllegalStateException when the RecyclerView already has a fling listener from another
        // helper, so the catch keeps rebuilds from checkComplainVariants from crashing.
        try {
            val snapHelper: SnapHelper = LinearSnapHelper()
            snapHelper.attachToRecyclerView(binding.recyclerComplain)
        } catch (exception: Exception) {
            exception.printStackTrace()
        }


        adapter = FeedbackAdapter(
            object : FeedbackAdapter.ListenerAdapter {
                override fun clickItem(position: Int, textFeedback: String) {
                    addTextToFeedback(textFeedback)
                    // The flag follows the toggle, so only options selected at send time produce
                    // events.
                    complaintSendFlags.put(textFeedback, true)
                }

                override fun unClickItem(position: Int, textFeedback: String) {
                    removeTextFromFeedback(textFeedback)
                    complaintSendFlags.put(textFeedback, false)
                }
            }, complaintData, complaintSelectedList
        )

        binding.recyclerComplain.layoutManager = FlexboxLayoutManager(this)
        binding.recyclerComplain.adapter = adapter
    }

    private fun removeTextFromFeedback(textFeedback: String) {
        // Only the first occurrence of the longest form found goes, so the "; " separator added by
        // addTextToFeedback goes with the option and the user's own words stay. Example: removing
        // "A" from "B; A; A is slow" gives "B; A is slow".
        val current = binding.editTextFeedback.text.toString()
        val text = listOf("$textFeedback; ", "$textFeedback;", textFeedback).firstOrNull { it in current }
            ?.let { current.replaceFirst(it, "") } ?: current
        binding.editTextFeedback.setText(UtilsFeedback.checkEmptyText(text))
    }

    private fun addTextToFeedback(textFeedback: String) {
        // The newest option goes in front with a "; " separator. Selecting "A" over "B; hi" gives
        // "A; B; hi"; over an empty field it gives "A; ".
        binding.editTextFeedback.setText("$textFeedback; ${binding.editTextFeedback.text}")
    }


}
