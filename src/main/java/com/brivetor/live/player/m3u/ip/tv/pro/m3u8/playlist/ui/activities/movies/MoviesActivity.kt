/*
 * Hosts the movie screens in a NavHostFragment wired to the bottom navigation. Fragments such as
 * SearchMoviesFragment post the title text, title colour, toolbar state and bar visibility to the
 * shared MoviesActivityViewModel. This activity observes those LiveData values and applies them to
 * its views. The back button walks the navigation back stack and closes the activity once nothing
 * is left. finish() clears the view model's states before the activity ends.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.movies

import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.R
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.databinding.ActivityMoviesBinding
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.ViewBindingActivity
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.movies.common.ToolbarState
import dagger.hilt.android.AndroidEntryPoint

/**
 * The movie catalogue: browse, search and favourites in the bottom navigation, and the details of
 * a title. The screens set the toolbar through MoviesActivityViewModel.
 */
@AndroidEntryPoint(ViewBindingActivity::class)
class MoviesActivity : Hilt_MoviesActivity<ActivityMoviesBinding>(ActivityMoviesBinding::inflate) {

    private val moviesActivityViewModel: MoviesActivityViewModel by viewModels()

    /**
     * Lazy because the host fragment exists only once the layout has been inflated. The cast fails
     * if nav_host_fragment is not a NavHostFragment.
     */
    private val navController by lazy {
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
    }

    override fun onCreate() {
        binding.bottomNavigation.setupWithNavController(navController)
        // Reselecting the catalogue tab runs the callback the view model currently holds. A null
        // callback makes the tap a no-op, and other tabs ignore reselection.
        binding.bottomNavigation.setOnNavigationItemReselectedListener { item ->
            if (item.itemId == R.id.moviesFragment) moviesActivityViewModel.getOnMoviesBottomNavigationItemClicked()?.invoke()
        }
        binding.btnBack.setOnClickListener {
            // popBackStack() returns false when there is nothing to pop, for example on the start
            // destination, and then the whole activity closes.
            if (!navController.popBackStack()) finish()
        }

        moviesActivityViewModel.titleTextLiveData.observe(this) { binding.tvTitle.setText(it) }
        moviesActivityViewModel.titleColorLiveData.observe(this) {
            // The value is a colour resource id, resolved here to a colour int for this activity.
            binding.tvTitle.setTextColor(ContextCompat.getColor(this, it))
        }
        // DEFAULT and MOVIE_DETAILS both show the toolbar; only HIDDEN removes it from the layout.
        moviesActivityViewModel.toolbarStateLiveData.observe(this) { state ->
            binding.toolbar.visibility = if (state == ToolbarState.HIDDEN) View.GONE else View.VISIBLE
        }
        moviesActivityViewModel.bottomNavigationViewVisibilityLiveData.observe(this) { isVisible ->
            binding.bottomNavigation.visibility = if (isVisible) View.VISIBLE else View.GONE
        }
    }

    override fun finish() {
        // Clears the view model before super.finish(), so its states are reset on every finish,
        // including the back-button path above.
        moviesActivityViewModel.clearStates()
        super.finish()
    }
}
