/*
 * Hosts the sport screens in a navigation host and keeps one top bar and one SportViewModel in
 * step with whichever destination is shown. onCreate clears the icon badge, makes the back button
 * pop the nav stack or close the activity, and retitles the bar on each destination change. A
 * reminder notification's extra fills the view model and jumps straight to the events screen.
 * Search text goes to viewModel.search on every change, whether typed or filled in from a speech
 * recognition result.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.R
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.api.SportRepo
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.badges.IconBadgeNumManager
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.badges.badge_feature.Prefs
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.databinding.ActivitySportBinding
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.base.BaseActivityBinding
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.sport.SportViewModel
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.sport.adapters.SportAdapter
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.sport.notifications.EventReminders
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.util.firebase.logEvent
import dagger.hilt.android.AndroidEntryPoint
import torlezo.database.sport.db.EventNotification
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseActivityBinding::class)
class SportActivity : Hilt_SportActivity() {

    private lateinit var binding: ActivitySportBinding

    /**
     * Declared in the base class; Hilt sets it, and it is ready once super.onCreate has returned.
     */
    @Inject
    override lateinit var preferences: SharedPreferences

    /**
     * Registered in onCreate because the activity result API only accepts registration before the
     * activity is started, so voiceInput cannot register it on demand.
     */
    private lateinit var resultTextAfterVoiceRecording: ActivityResultLauncher<Intent>

    @Inject
    lateinit var sportRepo: SportRepo

    private lateinit var viewModel: SportViewModel

    /**
     * The lazy delegate is kept as its own field so onDestroy can ask isInitialized instead of
     * creating a recognizer only to destroy it.
     */
    private val speechRecognizerLazy = lazy { SpeechRecognizer.createSpeechRecognizer(this.applicationContext) }
    private val speechRecognizer: SpeechRecognizer by speechRecognizerLazy

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySportBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Runs on every creation, recreation included, so opening the screen always resets the
        // badge.
        cancelBadgeProgress()
        // The layout must hold a NavHostFragment under this id, or this cast throws.
        val navFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val navController = navFragment.navController
        viewModel = ViewModelProvider(this)[SportViewModel::class.java]
        // On recreation the same view model instance comes back and receives the newly injected
        // repo here.
        viewModel.sportRepo = sportRepo
        binding.btnFinish.setOnClickListener {
            this.logEvent("sport_events_back")
            // Below the sport list one destination is popped; only at the list does the activity
            // finish. A null destination also pops, since null differs from the id.
            if(navController.currentDestination?.id != R.id.sportListFragment) navController.popBackStack()
            else finish()
        }

        // NavController also calls this at once for the current destination if the back stack is
        // not empty, so the first title is set here too.
        navController.addOnDestinationChangedListener { controller, destination, arguments ->
            when(destination.id) {
                R.id.eventsFragment -> {
                    updateTitle(getString(R.string.events))
                }
                R.id.sportListFragment -> {
                    updateTitle(getString(R.string.sport_events))
                    binding.imgPro.setOnClickListener(this, "Sport")
                    // The search icon is hidden on the sport list and shown on leagues; the events
                    // screen leaves it as the previous destination set it.
                    binding.imgSearch.visibility = View.INVISIBLE
                }
                R.id.leaguesFragment -> {
                    binding.imgSearch.visibility = View.VISIBLE
                    // Bundle.getString returns the default when "name" is missing, and the elvis
                    // covers a null arguments bundle.
                    updateTitle(arguments?.getString("name", getString(R.string.leagues_def)) ?: getString(R.string.leagues_def) )
                    // A sport id not listed here keeps whatever listener imgPro already had.
                    when(viewModel.currentSportId) {
                        SportAdapter.ID_FOOTBALL -> binding.imgPro.setOnClickListener(this, "Football")
                        SportAdapter.ID_TENNIS -> binding.imgPro.setOnClickListener(this, "Tennis")
                        SportAdapter.ID_BASKETBALL -> binding.imgPro.setOnClickListener(this, "Basketball")
                        SportAdapter.ID_HOCKEY -> binding.imgPro.setOnClickListener(this, "Hockey")
                        SportAdapter.ID_VOLLEYBALL -> binding.imgPro.setOnClickListener(this, "Volleyball")
                        SportAdapter.ID_HANDBALL -> binding.imgPro.setOnClickListener(this, "Handball")
                    }
                }
            }
        }
        (intent.extras?.getSerializable(EventReminders.EXTRA_EVENT_FROM_NOTI))?.let {
            // The view model state is filled before navigating, so the events screen opens with
            // this event's sport, league and the first page. A recreated activity restores its back
            // stack, which already holds the events screen.
            if(it is EventNotification && savedInstanceState == null) {
                viewModel.currentSportId = it.sportId
                viewModel.currentLeague = it.leagueId
                viewModel.currentPage = 0
                viewModel.defEvent = it
                navController.navigate(R.id.eventsFragment)
            }
        }
        initSearchView()
        initializationResultTxtAfterVoiceRecording()
        this.logEvent("sport_events_open")
    }


    private fun initializationResultTxtAfterVoiceRecording() {
        // Registered once per creation; the callback runs when the speech activity returns.
        resultTextAfterVoiceRecording =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                val result = it?.data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
                if (!result.isNullOrEmpty()){
                    // The first entry is the recognizer's most confident match. Setting it fires
                    // onTextChanged, which runs the search.
                    binding.etSearch.setText(result[0])
                }
            }
    }

    override fun onDestroy() {
        // A recognizer that a voice search made is let go with the screen.
        if (speechRecognizerLazy.isInitialized()) speechRecognizer.destroy()
        super.onDestroy()
    }

    /**
     * The same intent goes both to the in-process recognizer and to the speech activity; only the
     * activity's result reaches the search field. Each call has its own try, so a failure in the
     * first still lets the second run.
     */
    fun voiceInput() {
        lifecycleScope.launch {
            val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
            intent.putExtra(
                RecognizerIntent.EXTRA_CALLING_PACKAGE,
                packageName
            )
            intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Speak Now...")
            try {
                speechRecognizer.startListening(intent)
            } catch (e: Exception) {
            }
            try {
                resultTextAfterVoiceRecording.launch(intent)
            } catch (e: Exception) {
            }
        }
    }

    private fun initSearchView() {
        binding.imgSearch.setOnClickListener {
            // INVISIBLE keeps relativeLayout2's space, so the search container takes its place
            // without the layout shifting.
            binding.relativeLayout2.visibility = View.INVISIBLE
            binding.searchContainer.visibility = View.VISIBLE
        }
        binding.btnBack.setOnClickListener {
            // Clearing fires onTextChanged with empty text, so the search is reset before the
            // container hides.
            binding.etSearch.text.clear()
            binding.searchContainer.visibility = View.GONE
            binding.relativeLayout2.visibility = View.VISIBLE
        }
        binding.imgMicro.setOnClickListener {
            voiceInput()
        }
        binding.etSearch.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Called on every change, so each keystroke starts a new search.
                viewModel.search(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
    }

    private fun cancelBadgeProgress() {
        // Sets the stored event count to 0 before the badge notification is cancelled.
        Prefs(this).currentAvailableEvents = 0
        IconBadgeNumManager().cancelNotification(this)
    }

    private fun updateTitle(title: String) {
        binding.txtTitle.text = title
    }
}
