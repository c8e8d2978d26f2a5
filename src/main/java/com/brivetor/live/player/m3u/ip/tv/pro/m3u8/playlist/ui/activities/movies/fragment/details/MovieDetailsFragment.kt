/*
 * Shows the details of one title whose id comes from the fragment arguments, rendered by a
 * MovieDetailsAdapter in a RecyclerView. onCreate reads the id, then onViewCreated wires the
 * adapter and observes the details view model's LiveData, switching between a progress bar and the
 * list as Loading, Success and Error arrive. The adapter's callback can hand over a view for a
 * full-screen container, which unlocks orientation and hides the toolbar through the
 * activity-scoped view model, and passing null undoes this. Favorite and share clicks log
 * analytics events and go through the details view model, a premium onboarding screen, a loading
 * dialog and ShareUtils.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.movies.fragment.details

import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.tordazo.movies.api.data.titles.Titles
import com.tordazo.movies.utils.Resource
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.R
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.databinding.FragmentMovieDetailsBinding
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.movies.MoviesActivityViewModel
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.movies.common.ToolbarState
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.movies.fragment.details.adapters.MovieDetailsAdapter
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.premium.onboarding.PremiumOnboardingActivity
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.dialog.LoadingDialog
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.util.ShareUtils
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.util.firebase.FirebaseEvents
import com.smart.m3u8.player.iptv.ui.activities.movies.fragments.details.data.MovieDetailsUI
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.movies.fragment.ViewBindingFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(ViewBindingFragment::class)
class MovieDetailsFragment : Hilt_MovieDetailsFragment<FragmentMovieDetailsBinding>(
    FragmentMovieDetailsBinding::inflate
) {

    companion object {
        /**
         * Argument key read by parseBundle; the caller must store the title id string under it or
         * no details are requested.
         */
        const val EXTRA_TITLE_ID = "EXTRA_TITLE_ID"
    }

    /**
     * Stays null when the argument is missing, in which case setupDetailsRecyclerView never
     * observes any title data.
     */
    private var titleId: String? = null
    /**
     * Scoped to the host activity, so toolbar, title and bottom navigation changes made here
     * change the activity's UI.
     */
    private val moviesActivityViewModel: MoviesActivityViewModel by activityViewModels()
    private val movieDetailsViewModel: MovieDetailsViewModel by viewModels()

    /**
     * Lazy so requireContext runs only when the first share starts, while the fragment is
     * attached.
     */
    private val loadingDialog by lazy { LoadingDialog(requireContext()) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Done here, before the view is created, so titleId is already set when
        // setupDetailsRecyclerView reads it.
        parseBundle()
    }

    private fun parseBundle() {
        titleId = arguments?.getString(EXTRA_TITLE_ID)
    }

    override fun onViewCreated() {
        // The details screen starts locked to portrait, and only the full-screen view unlocks it.
        lockScreen()
        FirebaseEvents.sendEventWithBundle(FirebaseEvents.MOVIE_DETAILS_OPENED)
        setupDetailsRecyclerView()
    }

    private fun setupDetailsRecyclerView() {
        // A non-null view is shown full screen (orientation unlocked); null restores the details screen
        val adapter = MovieDetailsAdapter(lifecycleScope, lifecycle) { view ->
            binding.fullScreenViewContainer.visibility = if (view != null) View.VISIBLE else View.GONE
            // Leaving full screen restores portrait and the details toolbar, then removes the
            // added view so the container is empty for the next one.
            if (view == null) {
                lockScreen()
                moviesActivityViewModel.changeToolbarState(ToolbarState.MOVIE_DETAILS)
                binding.fullScreenViewContainer.removeAllViews()
            } else {
                unlockScreen()
                moviesActivityViewModel.changeToolbarState(ToolbarState.HIDDEN)
                binding.fullScreenViewContainer.addView(view)
            }
        }
        adapter.setOnItemClickListener(object: MovieDetailsAdapter.OnItemClickListener {
            override fun onFavoriteClick(title: Titles.Title) {
                val bundle = Bundle().apply {
                    putString("title_name", title.description?.titleName)
                }
                FirebaseEvents.sendEventWithBundle(FirebaseEvents.MOVIE_DETAILS_FAVORITE, bundle)

                // A success refreshes the adapter's title and favorite state, while any error
                // opens the premium onboarding screen.
                movieDetailsViewModel.processFavoriteState(
                    title,
                    onSuccess = {
                        adapter.updateTitleAndFavorite()
                    }, onError = {
                        PremiumOnboardingActivity.open(requireActivity())
                    })
            }

            override fun onPrepareToShare() {
                // Paired with the dismiss in onShareReady, so the dialog stays up until the
                // adapter reports that the share data is ready.
                loadingDialog.show()
            }

            override fun onShareReady(imageUri: Uri?, movieName: String?, movieDescription: String?) {
                loadingDialog.dismiss()
                val bundle = Bundle().apply {
                    putString("title_name", movieName)
                }
                FirebaseEvents.sendEventWithBundle(FirebaseEvents.MOVIE_DETAILS_SHARE, bundle)
                ShareUtils.shareMovieInfo(requireContext(), imageUri, movieName, movieDescription)
            }
        })
        binding.rvDetails.layoutManager = LinearLayoutManager(requireContext())
        binding.rvDetails.adapter = adapter
        // Observed with viewLifecycleOwner, so updates stop when the view is destroyed and the
        // binding is not touched afterwards.
        titleId?.let { titleId ->
            movieDetailsViewModel.getTitleLiveData(titleId).observe(viewLifecycleOwner) {
                when (it) {
                    is Resource.Error -> {
                        // On error the progress bar is hidden and the list is shown as it is, with
                        // a short toast.
                        hideDetailsLoader()
                        Toast.makeText(requireContext(), R.string.movies_load_error, Toast.LENGTH_SHORT).show()
                    }
                    is Resource.Loading -> {
                        showDetailsLoader()
                    }
                    is Resource.Success -> {
                        // For example, Loading shows pbDetails and hides rvDetails; a following
                        // Success hides the bar, shows the list and submits it.data.
                        moviesActivityViewModel.setTitleColor(R.color.white)
                        hideDetailsLoader()
                        adapter.submitDetails(it.data)
                    }
                }
            }
        }
    }

    private fun showDetailsLoader() {
        // Shows the progress bar and hides the list; hideDetailsLoader does the reverse.
        binding.pbDetails.visibility = View.VISIBLE
        binding.rvDetails.visibility = View.GONE
    }

    private fun hideDetailsLoader() {
        binding.pbDetails.visibility = View.GONE
        binding.rvDetails.visibility = View.VISIBLE
    }

    private fun lockScreen() {
        // Forces portrait on the whole activity, not just this fragment.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    private fun unlockScreen() {
        // Lets the system choose the orientation again while the full-screen view is shown.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume because the activity-scoped state may have been changed while
        // this fragment was not in front.
        moviesActivityViewModel.setBottomNavigationVisibility(false)
        moviesActivityViewModel.setActivityTitle(R.string.movie_details)
        moviesActivityViewModel.changeToolbarState(ToolbarState.MOVIE_DETAILS)
    }
}
