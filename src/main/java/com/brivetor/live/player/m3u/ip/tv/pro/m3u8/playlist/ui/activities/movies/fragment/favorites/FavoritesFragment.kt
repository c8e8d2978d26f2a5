/*
 * Shows the user's favorite movies in a two-column grid and lets them open a title's details or
 * remove it from favorites. When the view is created, it logs an analytics event and then connects
 * an adapter, a grid layout and an observer on the favorites LiveData from FavoritesViewModel. The
 * observer switches between the grid and an empty-state layout. Removal goes through
 * FavoritesViewModel.processFavoriteState with one callback that refreshes the item and another
 * that opens premium onboarding. The activity-scoped view model is set back to its defaults on
 * every resume, and the filters are reset when the view is destroyed.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.movies.fragment.favorites

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.tordazo.movies.api.data.titles.Titles
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.R
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.databinding.FragmentFavoriteMoviesBinding
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.movies.MoviesActivityViewModel
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.movies.common.ToolbarState
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.movies.fragment.adapters.TitlesAdapter
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.movies.fragment.details.MovieDetailsFragment
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.movies.fragment.movies.data.TitleUI
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.premium.onboarding.PremiumOnboardingActivity
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.util.firebase.FirebaseEvents
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.movies.fragment.ViewBindingFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(ViewBindingFragment::class)
class FavoritesFragment : Hilt_FavoritesFragment<FragmentFavoriteMoviesBinding>({ inflater, container, attachToParent ->
    FragmentFavoriteMoviesBinding.inflate(inflater, container, attachToParent)
}) {

    // Scoped to the host activity, so the toolbar and navigation changes made through it affect
    // state shared across the whole activity.
    private val moviesActivityViewModel: MoviesActivityViewModel by activityViewModels()
    // Scoped to this fragment, so it outlives the view while the fragment sits on the back stack.
    private val favoritesViewModel: FavoritesViewModel by viewModels()

    override fun onViewCreated() {
        FirebaseEvents.sendEventWithBundle(FirebaseEvents.FAVORITE_MOVIES_OPENED)
        setupSearchView()
        setupMovies()
    }

    private fun setupMovies() {
        // Create the adapter with a click listener
        val titlesAdapter = TitlesAdapter()
        titlesAdapter.setOnTitleClickListener(object : TitlesAdapter.OnTitleClickListener {
            override fun onItemClicked(title: Titles.Title) {
                navigateToMovieDetails(title.id)
            }

            // Every favorite click is logged as a removal and passes true, whatever the title's
            // current state. The title_name value is null when the title has no description.
            override fun onFavoriteClicked(title: Titles.Title) {
                val bundle = Bundle().apply {
                    putString("title_name", title.description?.titleName)
                }
                FirebaseEvents.sendEventWithBundle(FirebaseEvents.FAVORITE_MOVIES_REMOVED, bundle)
                favoritesViewModel.processFavoriteState(
                    title,
                    true,
                    {
                        // Rebinds just this title in place instead of reloading the whole list.
                        titlesAdapter.updateTitle(title)
                    },
                    {
                        PremiumOnboardingActivity.open(requireActivity())
                    }
                )
            }
        })
        // The when has no else branch, so every TitleUI subtype must map to a span. With 2 spans,
        // two Data items share a row, while a Loader or NativeAd fills the full width.
        val customSpanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return when (titlesAdapter.items[position]) {
                    is TitleUI.Data -> 1
                    is TitleUI.Loader, is TitleUI.NativeAd -> 2
                }
            }
        }
        val gridLayoutManager = GridLayoutManager(requireContext(), 2)
        gridLayoutManager.spanSizeLookup = customSpanSizeLookup
        binding.rvMovies.layoutManager = gridLayoutManager
        binding.rvMovies.adapter = titlesAdapter
        // Without an animator, the rebind done by updateTitle shows no change animation.
        binding.rvMovies.itemAnimator = null // Disable item animations
        // Bound to viewLifecycleOwner, so the observer is dropped with the view and not duplicated
        // when the view is recreated. An empty list returns early without clearing the adapter,
        // which keeps its old items but stays hidden.
        favoritesViewModel.favoriteMoviesLiveData.observe(viewLifecycleOwner) { favoriteMovies ->
            if (favoriteMovies.isEmpty()) {
                // If the favorite movies list is empty, show the no favorites layout
                showNoFavoritesLayout()
                return@observe
            }
            // If favorites list is not empty, hide the no favorites layout and show the movies
            hideNoFavoritesLayout()
            // Convert the list of movies to TitleUI.Data objects for the adapter
            val movies = favoriteMovies.map { TitleUI.Data(it) }
            // Update the adapter with the new movies
            titlesAdapter.addTitles(movies, true)
        }
    }

    // This helper and hideNoFavoritesLayout set opposite visibilities, so exactly one of the grid
    // and the empty state is shown.
    private fun showNoFavoritesLayout() {
        binding.rvMovies.visibility = View.GONE
        binding.includeNoFavorites.root.visibility = View.VISIBLE
    }

    private fun hideNoFavoritesLayout() {
        binding.rvMovies.visibility = View.VISIBLE
        binding.includeNoFavorites.root.visibility = View.GONE
    }

    // The id is sent as a navigation argument under MovieDetailsFragment.EXTRA_TITLE_ID.
    private fun navigateToMovieDetails(movieId: String) {
        val extras = bundleOf(MovieDetailsFragment.EXTRA_TITLE_ID to movieId)
        findNavController().navigate(
            R.id.action_favoritesFragment_to_movieDetailsFragment,
            extras
        )
    }

    // Because the fragment-scoped view model survives view destruction, its filters are cleared
    // here so that a recreated view starts unfiltered.
    override fun onDestroyView() {
        favoritesViewModel.resetFilters()
        super.onDestroyView()
    }

    // Runs on every resume, including a return from the details screen, so the shared toolbar,
    // title, colour and bottom navigation go back to their defaults.
    override fun onResume() {
        super.onResume()
        moviesActivityViewModel.setBottomNavigationVisibility(true)
        moviesActivityViewModel.setDefaultActivityTitle()
        moviesActivityViewModel.setDefaultTitleColor()
        moviesActivityViewModel.changeToolbarState(ToolbarState.DEFAULT)
    }

    private fun setupSearchView() {
    }
}
