/*
 * Guides the user through adding a playlist by URL: a URL and an optional name are typed in, the
 * URL is checked, and it is passed to FileDownloadViewModel to download into the app's external
 * files directory. Text watchers keep each field's background and clear icon in step with its
 * content. The upload button runs a blank check, then a URL pattern check, then the download,
 * whose Task states drive the loading, error and success views. Success opens HomeActivity with
 * SHOW_PLAYLIST set. System back and the back button both go through one callback that opens
 * MainActivity and finishes this screen.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.BuildConfig
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.R
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.data.Task
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.databinding.ActivityTutorialBinding
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.premium.onboarding.PremiumOnboardingActivity
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.fragments.PlaylistFragment
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.util.filedownloader.FileDownloadViewModel
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.util.firebase.FirebaseEvents
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.util.firebase.logEvent
import dagger.hilt.android.AndroidEntryPoint
import torlezo.database.AppDatabase
import javax.inject.Inject

@AndroidEntryPoint(AppCompatActivity::class)
class TutorialActivity : Hilt_TutorialActivity() {
    companion object {
        /**
         * Extra key set to true on the HomeActivity intent after a successful download.
         */
        const val SHOW_PLAYLIST = "SHOW_PLAYLIST"

        /**
         * Opens the guide from any activity with an explicit intent and no extras.
         */
        fun startGuide(activity: Activity) {
            activity.startActivity(Intent(activity, TutorialActivity::class.java))
        }
    }

    private lateinit var binding: ActivityTutorialBinding
    /**
     * Scoped to this activity through ViewModelProvider and assigned in initViewModel.
     */
    private lateinit var viewModel: FileDownloadViewModel

    @Inject
    lateinit var appDatabase: AppDatabase

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTutorialBinding.inflate(layoutInflater)
        setContentView(binding.root)

        FirebaseEvents.sendEventWithMessage("new_guide_opened")

        // initViewModel runs first, so viewModel is set before any upload click can reach
        // onDownload.
        initViewModel()
        initViews()
    }

    private fun initViewModel() {
        viewModel = ViewModelProvider(this)[FileDownloadViewModel::class.java]
    }

    /**
     * Result of getKeyboardInfo; height is the pixel gap between the root view and the visible
     * window frame.
     */
    private data class KeyboardInfo(
        val isVisible: Boolean = false,
        val height: Int = 0
    )

    /**
     * The keyboard counts as shown when the hidden part is over a quarter of the root height. For
     * example, with a 2000 px root and a 1200 px visible frame, the gap is 800, which is more than
     * 500, so isVisible is true.
     */
    private fun getKeyboardInfo(): KeyboardInfo {
        val rootView = window.decorView.rootView
        val rect = Rect()
        rootView.getWindowVisibleDisplayFrame(rect)
        val keyBoardHeight = rootView.height - rect.height()
        return KeyboardInfo(keyBoardHeight > rootView.height * 0.25, keyBoardHeight)
    }

    private fun initViews() {
        // Runs on every layout pass, and each pass schedules its own check. Keyboard state is
        // captured at layout time, and the scroll happens 300 ms later so the resized layout can
        // settle.
        binding.root.viewTreeObserver.addOnGlobalLayoutListener {
            val keyboardInfo = getKeyboardInfo()
            binding.scrollView.postDelayed({
                binding.scrollView.apply {
                    if (keyboardInfo.isVisible) {
                        scrollTo(0, binding.scrollView.bottom + 200)
                    }
                }
            }, 300)
        }

        binding.btnBack.setOnClickListener {
            FirebaseEvents.sendEventWithMessage("new_guide_click_back")
            // Going through the dispatcher makes this button act like system back and reach the
            // callback registered below.
            onBackPressedDispatcher.onBackPressed()
        }

        binding.btnPremium.setOnClickListener {
            PremiumOnboardingActivity.open(this@TutorialActivity)
        }

        binding.btnSearchInBrowser.setOnClickListener {
            FirebaseEvents.sendEventWithMessage("new_guide_btn_search_click")
            openLinkInBrowser()
        }

        binding.imgClearUrl.setOnClickListener {
            // Clearing fires the URL text watcher with empty text, which hides the clear icon and
            // resets the background.
            binding.etUrl.text?.clear()
        }

        binding.imgClearName.setOnClickListener {
            binding.etName.text?.clear()
        }

        setUpFields()

        // Enabled from the start, so back does not simply close this screen: it opens MainActivity
        // first, then finishes.
        onBackPressedDispatcher.addCallback(object :
            OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                MainActivity.start(this@TutorialActivity)
                finish()
            }
        })
    }

    private fun openLinkInBrowser() {
        // runCatching discards any failure to start the browser, such as no app handling the link.
        runCatching {
            val uri = Uri.parse(BuildConfig.TELE_STREAMIFY_LINK)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            ContextCompat.startActivity(this@TutorialActivity, intent, null)
        }
    }

    private fun setUpFields() {
        binding.btnUpload.setOnClickListener {
            FirebaseEvents.sendEventWithMessage("new_guide_btn_upload_click")
            setUpFieldsState()
        }

        binding.etName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Null text counts as length 0, so the field shows the idle styling and hides its
                // clear icon.
                if (s?.length ?: 0 > 0) {
                    binding.imgClearName.setImageResource(R.drawable.ic_field_clear)
                    binding.etNameView.setBackgroundResource(R.drawable.background_edit_text_field_tutorial_active)
                    binding.imgClearName.visibility = View.VISIBLE
                } else {
                    binding.etNameView.setBackgroundResource(R.drawable.background_edit_text_field_tutorial)
                    binding.imgClearName.visibility = View.GONE
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

        binding.etUrl.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Any edit hides the incorrect-URL message. When text remains, the icon is set
                // back from the warning image to the clear image.
                binding.tvUrlIncorrect.isVisible = false
                if (s.toString().isNotEmpty()) {
                    binding.imgClearUrl.setImageResource(R.drawable.ic_field_clear)
                    binding.etUrlView.setBackgroundResource(R.drawable.background_edit_text_field_tutorial_active)
                    binding.imgClearUrl.visibility = View.VISIBLE
                } else {
                    binding.etUrlView.setBackgroundResource(R.drawable.background_edit_text_field_tutorial)
                    binding.imgClearUrl.visibility = View.GONE
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
    }

    private fun setUpFieldsState() {
        // Only a blank check happens here; text of spaces alone trims to empty and shows the
        // error. The format check happens in onDownload.
        if (binding.etUrl.text.toString().trim().isEmpty()) {
            binding.imgClearUrl.visibility = View.VISIBLE
            binding.imgClearUrl.setImageResource(R.drawable.ic_warning)
            binding.etUrlView.setBackgroundResource(R.drawable.background_edit_text_error_field_tutorial)
            binding.tvUrlIncorrect.isVisible = true
            logEvent(this, "new_guide_error")
        } else {
            // Non-blank input first gets neutral styling, which onDownload may turn back to the
            // error styling.
            binding.imgClearUrl.visibility = View.VISIBLE
            binding.imgClearUrl.setImageResource(R.drawable.ic_field_clear)
            binding.etUrlView.setBackgroundResource(R.drawable.background_edit_text_field_tutorial)
            binding.tvUrlIncorrect.isVisible = false
            onDownload(binding.etUrl)
        }
    }

    private fun onDownload(tvInput: EditText) {

        var inputUrl = tvInput.text.toString()
        inputUrl = inputUrl.filterNot { it.isWhitespace() }

        // The whole cleaned string must match Patterns.WEB_URL, or the error styling is shown and
        // nothing is downloaded.
        val validUrl = Patterns.WEB_URL.matcher(inputUrl).matches()
        if (!validUrl) {
            binding.imgClearUrl.setImageResource(R.drawable.ic_warning)
            binding.etUrlView.setBackgroundResource(R.drawable.background_edit_text_error_field_tutorial)
            binding.tvUrlIncorrect.isVisible = true
            logEvent(this, "new_guide_error")
            return
        }
        try {
            // getExternalFilesDir can return null when that storage is unavailable, and the null
            // path is passed on as is.
            val writePath = getExternalFilesDir(null)?.path
            val result = viewModel.downloadFile(inputUrl, writePath, this@TutorialActivity)

            // Each upload click adds another observer, tied to this activity's lifecycle.
            result.observe(this) {
                when (it) {
                    // A null value leaves the screen unchanged.
                    null -> {
                    }

                    is Task.Error -> {
                        // Re-enables the button and field that Loading disabled, and shows the
                        // same error styling as a failed format check.
                        binding.btnUpload.isEnabled = true
                        binding.imgClearUrl.setImageResource(R.drawable.ic_warning)
                        binding.etUrlView.setBackgroundResource(R.drawable.background_edit_text_error_field_tutorial)
                        binding.tvUrlIncorrect.isVisible = true
                        tvInput.isEnabled = true
                        logEvent(this, "new_guide_error")
                    }

                    is Task.Loading -> {
                        // Locks the button and field so no second upload can start during the
                        // download.
                        binding.btnUpload.isEnabled = false
                        tvInput.isEnabled = false
                    }

                    is Task.Success -> {
                        FirebaseEvents.sendEventWithMessage("new_guide_playlist_added_successfully")
                        Toast.makeText(
                            this@TutorialActivity,
                            getString(R.string.the_playlist_was_added),
                            Toast.LENGTH_SHORT
                        ).show()

                        // Success carries the saved file's path as its data.
                        val filePath = it.data as String
                        // Passes the file path, the whitespace-free URL and the typed name, which
                        // may be empty.
                        PlaylistFragment.newInstanceData(filePath, inputUrl, binding.etName.text.toString())
                        val intent =
                            Intent(this@TutorialActivity, HomeActivity::class.java).apply {
                                // Home is opened with SHOW_PLAYLIST set to true; the button and
                                // field stay disabled from Loading.
                                putExtra(SHOW_PLAYLIST, true)
                            }
                        startActivity(intent)
                    }

                    else -> {
                        // Other Task states re-enable only the field; the button keeps its current
                        // state.
                        tvInput.isEnabled = true
                    }
                }
            }
        } catch (e: Exception) {
            // Failures while starting the download are ignored
        }
    }
}
