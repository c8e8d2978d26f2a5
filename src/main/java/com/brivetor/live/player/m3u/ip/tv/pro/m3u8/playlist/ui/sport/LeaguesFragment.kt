/*
 * Pages a sport's leagues from the shared SportViewModel into a LeagueAdapter and filters them by
 * the search text. Each page load sets isLoading for the scroll listener and re-applies the
 * current query to the new rows.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.sport

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.R
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.databinding.FragmentEventsBinding
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.recyclerview.PaginationScrollListener
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.sport.adapters.LeagueAdapter
import kotlinx.coroutines.launch

/** A sport's leagues, page by page, filtered by the search text; a tap opens the league's events. */
class LeaguesFragment : Fragment() {

    private val viewModel: SportViewModel by activityViewModels()
    private lateinit var binding: FragmentEventsBinding
    private lateinit var adapter: LeagueAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentEventsBinding.inflate(inflater, container, false)
        // A tap stores the league id in the shared view model before navigating, because the
        // events screen reads currentLeague for its pages.
        adapter = LeagueAdapter { leagueId ->
            viewModel.currentLeague = leagueId
            findNavController().navigate(R.id.eventsFragment)
        }
        val layoutManager = LinearLayoutManager(requireContext())
        binding.recycler.layoutManager = layoutManager
        binding.recycler.adapter = adapter
        binding.recycler.addOnScrollListener(object : PaginationScrollListener(layoutManager) {
            override fun loadMoreItems() = loadNextPage()
            override fun isLastPage() = viewModel.isLastPage
            override fun isLoading() = viewModel.isLoading
        })
        // The counters are shared with the events screen, so they restart here before the first
        // page.
        viewModel.currentPage = 0
        viewModel.lastPage = 1
        loadNextPage()
        // No opening value is skipped here, so the current query filters the list as soon as the
        // observer is added.
        viewModel.query.observe(viewLifecycleOwner) { adapter.search(it) }
        return binding.root
    }

    private fun loadNextPage() {
        viewModel.isLoading = true
        binding.progressBar.visibility = View.VISIBLE
        viewLifecycleOwner.lifecycleScope.launch {
            runCatching { viewModel.nextLeagues() }
                .onSuccess {
                    adapter.putNewItems(it)
                    // New rows arrive unfiltered, so the current query is applied again; a null
                    // query counts as empty.
                    adapter.search(viewModel.query.value.orEmpty())
                }
                .onFailure { Toast.makeText(requireContext(), R.string.sport_load_error, Toast.LENGTH_SHORT).show() }
            // Reached after success or failure alike, so the spinner hides and loading can resume.
            binding.progressBar.visibility = View.GONE
            viewModel.isLoading = false
        }
    }
}
