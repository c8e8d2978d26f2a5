/*
 * Shows a horizontal strip of genres above a two-column grid of movie titles, both fed by LiveData
 * from MoviesViewModel, and sends an analytics event for each user action. onViewCreated sets up
 * genres, then titles, then click handlers, and observes with viewLifecycleOwner so each new view
 * gets fresh observers. Picking a genre goes to the view model, and the highlight and header text
 * come back through selectedGenreLiveData. Title pages arrive as Resource states: Loading adds a
 * loader row, Error removes it, and Success adds a page, with a native ad at the top of a first
 * page for non-premium users. Scrolling near the end asks for the next page, scroll direction
 * hides or shows the genre header, and onResume resets the activity's toolbar and refreshes
 * favorites.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.movies.fragment.movies

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.tordazo.movies.api.data.genres.Genre
import com.tordazo.movies.api.data.titles.Titles
import com.tordazo.movies.utils.Resource
import com.tordazo.supremo.supremo.base.Supremo
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.App
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.R
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.databinding.FragmentMoviesBinding
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.movies.MoviesActivityViewModel
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.movies.common.ToolbarState
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.movies.dialogs.SortBottomSheet
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.movies.fragment.adapters.TitlesAdapter
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.movies.fragment.details.MovieDetailsFragment
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.movies.fragment.movies.adapters.GenresAdapter
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.movies.fragment.movies.data.TitleUI
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.premium.onboarding.PremiumOnboardingActivity
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.recyclerview.PaginationScrollListener
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.util.OnScrollDirectionListener
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.util.firebase.FirebaseEvents
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.movies.fragment.ViewBindingFragment
import dagger.hilt.android.AndroidEntryPoint

/**
 * With the base class named in the annotation, Hilt generates Hilt_MoviesFragment extending
 * ViewBindingFragment, and the binding is built through FragmentMoviesBinding::inflate.
 */
@AndroidEntryPoint(ViewBindingFragment::class)
class MoviesFragment :
    Hilt_MoviesFragment<FragmentMoviesBinding>(FragmentMoviesBinding::inflate) {

    /**
     * Scoped to the host activity, so toolbar, title and bottom-navigation changes made here go to
     * state the activity shares.
     */
    private val moviesActivityViewModel: MoviesActivityViewModel by activityViewModels()
    /**
     * Scoped to the fragment rather than its view, so its LiveData outlives a destroyed view and
     * hands its last value to the next one.
     */
    internal val moviesViewModel: MoviesViewModel by viewModels()

    /**
     * Held by the fragment, not the view, so rows added before a view was destroyed are still in
     * it when a new view attaches.
     */
    private val titlesAdapter: TitlesAdapter by lazy {
        TitlesAdapter()
    }

    /** The state shown last: a new view is handed it again and must not add it twice. */
    private var shownResource: Resource<Titles>? = null

    /**
     * Runs for each new view; the observers attached below are tied to that view's lifecycle.
     */
    override fun onViewCreated() {
        FirebaseEvents.sendEventWithBundle(FirebaseEvents.MOVIE_RATINGS_OPENED)
        setupGenres()
        setupMovies()
        setupListeners()
    }

    private fun setupGenres() {
        val genresAdapter = GenresAdapter()
            .setOnGenreClickListener { genre ->
                val bundle = Bundle()
                bundle.putString("genre", genre.originalName)
                FirebaseEvents.sendEventWithBundle(FirebaseEvents.MOVIE_RATINGS_GENRE, bundle)
                // Only the view model is told here; the adapter highlight and the titles header
                // change when selectedGenreLiveData emits.
                moviesViewModel.selectGenre(genre)
            }

        binding.rvGenres.layoutManager = LinearLayoutManager(
            requireContext(),
            LinearLayoutManager.HORIZONTAL,
            false
        )
        binding.rvGenres.adapter = genresAdapter

        // Error takes the progress bar away, like Success.
        moviesViewModel.genresLiveData.observe(viewLifecycleOwner) { resource ->
            when (resource) {
                is Resource.Error -> hideGenresLoader()
                is Resource.Loading -> showGenresLoader()
                is Resource.Success -> {
                    genresAdapter.submitGenres(resource.data)
                    hideGenresLoader()
                }
            }
        }

        // The observer expects a non-null genre; it marks it in the adapter and puts its name in
        // the titles header.
        moviesViewModel.selectedGenreLiveData.observe(viewLifecycleOwner) { genre ->
            genresAdapter.updateSelected(genre!!)
            setMoviesGenreTitle(genre)
        }
    }

    /**
     * The progress bar and the genre list swap visibility, so only one of them is shown at a time.
     */
    private fun showGenresLoader() {
        binding.pbGenres.visibility = View.VISIBLE
        binding.rvGenres.visibility = View.GONE
    }

    private fun hideGenresLoader() {
        binding.pbGenres.visibility = View.GONE
        binding.rvGenres.visibility = View.VISIBLE
    }

    private fun setupMovies() {
        titlesAdapter.setOnTitleClickListener(object : TitlesAdapter.OnTitleClickListener {

            override fun onItemClicked(title: Titles.Title) {
                val bundle = Bundle()
                bundle.putString("title_name", title.description?.titleName)
                FirebaseEvents.sendEventWithBundle(FirebaseEvents.MOVIE_RATINGS_TITLE, bundle)
                // Navigation is handed to Supremo.showInter as its callback, so the details screen
                // opens only when that call invokes it.
                Supremo.showInter(
                    requireActivity(),
                    "IPTV6_inter_movieratings_selectFilm_1718092298141"
                ) {
                    navigateToMovieDetails(title.id)
                }
            }

            override fun onFavoriteClicked(title: Titles.Title) {
                val bundle = Bundle()
                bundle.putString("title_name", title.description?.titleName)
                FirebaseEvents.sendEventWithBundle(FirebaseEvents.MOVIE_RATINGS_FAVORITE, bundle)
                // On success only the changed title is redrawn; on error the premium onboarding
                // screen is opened instead.
                moviesViewModel.processFavoriteState(
                    title,
                    onSuccess = { titlesAdapter.updateTitle(title) },
                    onError = {
                        PremiumOnboardingActivity.open(requireActivity())
                    }
                )
            }

        })

        // In the two-span grid a movie takes one column while the ad and loader rows take the full
        // width; for [NativeAd, Data, Data, Data] this gives an ad row, a row of two movies, then
        // one movie alone.
        val spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return when (titlesAdapter.items[position]) {
                    is TitleUI.Data -> 1
                    is TitleUI.NativeAd -> 2
                    is TitleUI.Loader -> 2
                }
            }
        }
        val moviesLayoutManager = GridLayoutManager(requireContext(), 2)
        moviesLayoutManager.spanSizeLookup = spanSizeLookup
        binding.rvMovies.layoutManager = moviesLayoutManager

        binding.rvMovies.adapter = titlesAdapter
        binding.rvMovies.itemAnimator = null

        binding.rvMovies.addOnScrollListener(
            object : PaginationScrollListener(moviesLayoutManager) {
                // The last-page and loading flags are read from the view model each time the
                // listener asks, so paging state lives only there.
                override fun loadMoreItems() {
                    moviesViewModel.loadNextPage()
                }
                override fun isLastPage() = moviesViewModel.isLastPage
                override fun isLoading() = moviesViewModel.isLoading
            }
        )

        val onScrollDirectionListener = OnScrollDirectionListener()
        // Scrolling toward the top brings the genre header back and scrolling down hides it; any
        // other direction leaves it as it is.
        onScrollDirectionListener.swipeDirectionLiveData.observe(viewLifecycleOwner) { direction ->
            when (direction) {
                OnScrollDirectionListener.Direction.TOP -> showGenres()
                OnScrollDirectionListener.Direction.BOTTOM -> hideGenres()
                else -> Unit
            }
        }
        binding.rvMovies.addOnScrollListener(onScrollDirectionListener)

        // The check is by identity: the same Resource object handed again to a new view is skipped
        // because the adapter already holds its rows, while a new object is always handled.
        moviesViewModel.titlesLiveData.observe(viewLifecycleOwner) { resource ->
            if (resource === shownResource) return@observe
            shownResource = resource
            when (resource) {
                is Resource.Error -> titlesAdapter.removeLoader()
                is Resource.Loading -> titlesAdapter.addLoader()
                is Resource.Success -> {
                    val movies = resource.data.titles
                    val isFirstPage = resource.data.isFirstPage
                    var titles: List<TitleUI> = movies.map { title -> TitleUI.Data(title) }
                    // Only a first page gets the ad, so it sits once at the top of the grid rather
                    // than at the start of every page.
                    if (isFirstPage) titles = addNativeAdToMovies(titles)
                    // The loader row added on Loading is removed before the new rows go in, so it
                    // does not stay between pages.
                    titlesAdapter.removeLoader()
                    titlesAdapter.addTitles(titles, isFirstPage)
                }
            }
        }
    }

    private fun hideGenres() {
        binding.tvTitleGenres.visibility = View.GONE
        binding.rvGenres.visibility = View.GONE
        binding.tvTitleMovies.visibility = View.GONE
        binding.btnFilter.visibility = View.GONE
    }

    private fun showGenres() {
        binding.tvTitleGenres.visibility = View.VISIBLE
        binding.rvGenres.visibility = View.VISIBLE
        binding.tvTitleMovies.visibility = View.VISIBLE
        binding.btnFilter.visibility = View.VISIBLE
    }

    /**
     * Returns a copy with NativeAd at index 0, for example [A, B] becomes [NativeAd, A, B]; the
     * input list is not changed.
     */
    private fun addNativeAdToMovies(items: List<TitleUI>): List<TitleUI> {
        // Add the ad only if the user is not premium.
        if (App.isPremiumUser()) return items

        val titles = items.toMutableList()
        titles.add(0, TitleUI.NativeAd)
        return titles
    }

    internal fun setMoviesGenreTitle(genre: Genre) {
        binding.tvTitleMovies.text = genre.originalName
    }

    private fun setupListeners() {
        binding.btnFilter.setOnClickListener {
            SortBottomSheet.show(childFragmentManager)
        }
        // Tapping the movies item in the activity's bottom navigation jumps the grid to the top
        // and shows the genre header, which scrolling down may have hidden.
        moviesActivityViewModel.setOnMoviesBottomNavigationItemClicked {
            binding.rvMovies.scrollToPosition(0)
            showGenres()
        }
    }

    /**
     * The title id goes under MovieDetailsFragment.EXTRA_TITLE_ID, the key the details screen is
     * given its title by.
     */
    internal fun navigateToMovieDetails(movieId: String) {
        val args = bundleOf(MovieDetailsFragment.EXTRA_TITLE_ID to movieId)
        findNavController().navigate(
            R.id.action_moviesFragment_to_movieDetailsFragment,
            args
        )
    }

    /**
     * Runs on every return to this screen, restoring the activity's default toolbar and bottom
     * navigation and syncing favorite marks with the view model's current favorites.
     */
    override fun onResume() {
        super.onResume()
        moviesActivityViewModel.setBottomNavigationVisibility(true)
        moviesActivityViewModel.setDefaultActivityTitle()
        moviesActivityViewModel.setDefaultTitleColor()
        moviesActivityViewModel.changeToolbarState(ToolbarState.DEFAULT)
        titlesAdapter.updateFavorites(moviesViewModel.getFavoriteTitles())
    }

}
