/*
 * Search tab of the movies screen. Each text change sends the trimmed query to
 * SearchMoviesViewModel, whose titles LiveData feeds a two-column grid through TitlesAdapter. A
 * PaginationScrollListener asks the view model for more pages and reads its isLoading and
 * isLastPage flags. Loading, Error and Success resources add or remove a full-width loader row and
 * add titles. An empty adapter after a success swaps the grid for the no-query view. On every
 * resume the fragment resets the shared toolbar and shows the bottom bar.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.movies.fragment.search

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.tordazo.movies.api.data.titles.Titles
import com.tordazo.movies.utils.Resource
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.R
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.databinding.FragmentSearchMoviesBinding
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.movies.MoviesActivityViewModel
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.movies.common.ToolbarState
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.movies.fragment.ViewBindingFragment
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.movies.fragment.adapters.TitlesAdapter
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.movies.fragment.details.MovieDetailsFragment
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.movies.fragment.movies.data.TitleUI
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.premium.onboarding.PremiumOnboardingActivity
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.recyclerview.PaginationScrollListener
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.util.firebase.FirebaseEvents
import dagger.hilt.android.AndroidEntryPoint

/**
 * Finds titles by name as the user types, page by page, in the same grid as the catalogue.
 */
@AndroidEntryPoint(ViewBindingFragment::class)
class SearchMoviesFragment :
    Hilt_SearchMoviesFragment<FragmentSearchMoviesBinding>(FragmentSearchMoviesBinding::inflate) {

    /**
     * Scoped to the activity, so it is the same instance MoviesActivity observes for its toolbar
     * and bottom bar.
     */
    private val moviesActivityViewModel: MoviesActivityViewModel by activityViewModels()
    /**
     * Scoped to this fragment, so the query, the paging flags and the last resource survive view
     * recreation while the fragment sits on the back stack.
     */
    private val searchMoviesViewModel: SearchMoviesViewModel by viewModels()

    /**
     * Held by the fragment, not by the view, so its items outlive a destroyed view and are
     * attached again to the new RecyclerView.
     */
    private val titlesAdapter: TitlesAdapter by lazy { TitlesAdapter() }

    /** The state shown last: a new view is handed it again and must not add it twice. */
    private var shownResource: Resource<Titles>? = null

    override fun onViewCreated() {
        setupMovies()
        setupSearch()
    }

    private fun setupSearch() {
        // Fires on every edit, clearing included, which sends an empty string. Surrounding spaces
        // are stripped, for example "  cat " becomes "cat".
        binding.etSearch.doAfterTextChanged { searchMoviesViewModel.searchTitles(it?.toString().orEmpty().trim()) }
        binding.etSearch.setOnEditorActionListener { view, actionId, _ ->
            if (actionId != EditorInfo.IME_ACTION_SEARCH) return@setOnEditorActionListener false
            // Only logs the query; the search itself has already been started by the text watcher.
            FirebaseEvents.sendEventWithBundle(FirebaseEvents.MOVIE_RATINGS_SEARCH, bundleOf("query" to view.text.toString()))
            true
        }
    }

    private fun setupMovies() {
        titlesAdapter.setOnTitleClickListener(object : TitlesAdapter.OnTitleClickListener {
            override fun onItemClicked(title: Titles.Title) {
                findNavController().navigate(
                    R.id.action_searchMoviesFragment_to_movieDetailsFragment,
                    bundleOf(MovieDetailsFragment.EXTRA_TITLE_ID to title.id)
                )
            }

            override fun onFavoriteClicked(title: Titles.Title) {
                FirebaseEvents.sendEventWithBundle(FirebaseEvents.MOVIE_RATINGS_FAVORITE,
                    Bundle().apply { putString("title_name", title.description?.titleName) })
                // onSuccess redraws only this title's row. Any failure opens the premium offer
                // with its default screen.
                searchMoviesViewModel.processFavoriteState(
                    title,
                    onSuccess = { titlesAdapter.updateTitle(title) },
                    onError = { PremiumOnboardingActivity.open(requireActivity()) }
                )
            }
        })

        // Two spans per row: a title takes one span, so titles sit two per row, while loader and
        // ad rows take both spans. The when has no else, so a new TitleUI subtype will not compile
        // until it gets a span size here.
        val layoutManager = GridLayoutManager(requireContext(), 2)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int = when (titlesAdapter.items[position]) {
                is TitleUI.Data -> 1
                is TitleUI.Loader, is TitleUI.NativeAd -> 2
            }
        }
        binding.rvMovies.layoutManager = layoutManager
        binding.rvMovies.adapter = titlesAdapter
        // With no item animator, adding and removing the loader row happens without animation.
        binding.rvMovies.itemAnimator = null
        binding.rvMovies.addOnScrollListener(object : PaginationScrollListener(layoutManager) {
            // The view model owns the paging state. The listener only reads these flags and
            // triggers the next load.
            override fun loadMoreItems() = searchMoviesViewModel.loadNextPage()
            override fun isLastPage() = searchMoviesViewModel.isLastPage
            override fun isLoading() = searchMoviesViewModel.isLoading
        })

        // Bound to the view's lifecycle, so each new view gets a fresh observer, and LiveData
        // hands that observer the latest value at once.
        searchMoviesViewModel.getTitlesLiveData().observe(viewLifecycleOwner) { resource ->
            // A new view (after back) shows the results it had
            if (resource === shownResource) return@observe showNoQuery(titlesAdapter.itemCount == 0)
            // Recorded before the update so that a redelivery of this same object to a later view
            // is recognised above.
            shownResource = resource
            // Error only drops the loader and keeps the titles already shown. Loading adds a
            // loader row. Success drops the loader, then passes the titles with isFirstPage so the
            // adapter can tell a new query's first page from a later page.
            when (resource) {
                is Resource.Error -> titlesAdapter.removeLoader()
                is Resource.Loading -> titlesAdapter.addLoader()
                is Resource.Success -> {
                    titlesAdapter.removeLoader()
                    titlesAdapter.addTitles(resource.data.titles.map { TitleUI.Data(it) }, resource.data.isFirstPage)
                    // An empty adapter after a success, whether from no results or an empty query,
                    // shows the no-query view instead of the grid.
                    showNoQuery(titlesAdapter.itemCount == 0)
                }
            }
        }
    }

    private fun showNoQuery(show: Boolean) {
        // The placeholder and the grid are always toggled as a pair, so exactly one of them is
        // visible.
        binding.includeNoQuery.root.visibility = if (show) View.VISIBLE else View.GONE
        binding.rvMovies.visibility = if (show) View.GONE else View.VISIBLE
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on each resume so that the shared toolbar and bar are restored here, for
        // example after a screen that set MOVIE_DETAILS or hid the bar.
        moviesActivityViewModel.setBottomNavigationVisibility(true)
        moviesActivityViewModel.setDefaultActivityTitle()
        moviesActivityViewModel.setDefaultTitleColor()
        moviesActivityViewModel.changeToolbarState(ToolbarState.DEFAULT)
    }
}
