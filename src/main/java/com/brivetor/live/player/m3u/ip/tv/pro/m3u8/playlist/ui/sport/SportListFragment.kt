/*
 * Shows the fixed list of sports from SportAdapter. A tap records the sport in the shared
 * SportViewModel, logs that sport's analytics event and opens the leagues screen with the sport's
 * title as its "name" argument.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.sport

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.R
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.databinding.FragmentEventsBinding
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.sport.adapters.SportAdapter
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.util.firebase.FirebaseEvents
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.util.firebase.logEvent

/** The first sport screen: the sports; a tap opens that sport's leagues. */
class SportListFragment : Fragment() {

    private val viewModel: SportViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentEventsBinding.inflate(inflater, container, false)
        // Nothing is loaded here, so the spinner is hidden at once.
        binding.progressBar.visibility = View.GONE
        binding.recycler.layoutManager = LinearLayoutManager(requireContext())
        // currentSportId is set before navigating, because the leagues and events screens read it
        // for their requests.
        binding.recycler.adapter = SportAdapter({ sport ->
            viewModel.currentSportId = sport.sportId
            // getValue throws NoSuchElementException for an id missing from EVENTS, so every id
            // the adapter hands back needs an entry.
            requireContext().logEvent(EVENTS.getValue(sport.sportId))
            findNavController().navigate(R.id.leaguesFragment, bundleOf("name" to sport.title))
        }, requireActivity())
        return binding.root
    }

    private companion object {
        /**
         * Maps each SportAdapter sport id to the analytics event logged when that sport is tapped.
         */
        val EVENTS = mapOf(
            SportAdapter.ID_FOOTBALL to FirebaseEvents.SPORT_EVENTS_FOOTBALL,
            SportAdapter.ID_TENNIS to FirebaseEvents.SPORT_EVENTS_TENNIS,
            SportAdapter.ID_BASKETBALL to FirebaseEvents.SPORT_EVENTS_BASKETBALL,
            SportAdapter.ID_HOCKEY to FirebaseEvents.SPORT_EVENTS_HOCKEY,
            SportAdapter.ID_VOLLEYBALL to FirebaseEvents.SPORT_EVENTS_VOLLEYBALL,
            SportAdapter.ID_HANDBALL to FirebaseEvents.SPORT_EVENTS_HANDBALL,
        )
    }
}
