/*
 * Shows one league's or one sport's events through an EventAdapter, loading pages from the
 * activity-wide SportViewModel as the list scrolls. Every load goes through load, which sets the
 * shared isLoading flag that the scroll listener reads. It also drops events already on screen by
 * id and re-applies the typed search text. Rows from paging are also kept in own, so clearing the
 * search can rebuild the list from them alone.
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
import androidx.recyclerview.widget.LinearLayoutManager
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.App
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.R
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.databinding.FragmentEventsBinding
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.premium.inapp.PremActivity
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.recyclerview.PaginationScrollListener
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.sport.adapters.EventAdapter
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.sport.dialogs.NotificationsExceededDialog
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.sport.dialogs.SelectNotificationDialog
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.sport.events_data.DataItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The events of the chosen league (or sport), page by page; the event a reminder opened the screen
 * for comes first. Search text typed here filters the list and adds the sport's events found by name.
 * A tap opens the reminder dialog, or, for a user without premium who has a reminder for another
 * event already, the limit dialog.
 */
class EventsFragment : Fragment() {

    private val viewModel: SportViewModel by activityViewModels()
    private lateinit var binding: FragmentEventsBinding
    private lateinit var adapter: EventAdapter
    /**
     * Ids of every event in the list; an id already here makes its row be dropped from a later
     * page or search.
     */
    private val shown = HashSet<Int>()
    /** The search text typed on this screen. */
    private var typed = ""
    /** The rows of the list's own pages, without the events a search found. */
    private val own = ArrayList<Any>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentEventsBinding.inflate(inflater, container, false)
        adapter = EventAdapter(viewLifecycleOwner.lifecycleScope, requireActivity(), ::onEventClick)
        val layoutManager = LinearLayoutManager(requireContext())
        binding.recycler.layoutManager = layoutManager
        binding.recycler.adapter = adapter
        binding.recycler.addOnScrollListener(object : PaginationScrollListener(layoutManager) {
            override fun loadMoreItems() = load { viewModel.nextEvents(shown) }
            override fun isLastPage() = viewModel.isLastPage
            override fun isLoading() = viewModel.isLoading
        })
        // The page counters live in the shared view model and the leagues screen uses them too, so
        // they start over here; page 0 of 1 is not the last page.
        viewModel.currentPage = 0
        viewModel.lastPage = 1
        load {
            val first = viewModel.defaultEvent()
            // Cleared so the reminder's event is put first only on this first load; its id is then
            // skipped in the first page.
            viewModel.defEvent = null
            first + viewModel.nextEvents(first.map { it.id }.toSet())
        }
        // Only text typed on this screen searches its events: the text it opens with is skipped.
        var opening = true
        // LiveData hands a new observer its current value at once, and the opening flag skips that
        // one delivery.
        viewModel.query.observe(viewLifecycleOwner) { query ->
            if (opening) {
                opening = false
                return@observe
            }
            // Clearing a non-empty search restores the paged rows before the filter is reset.
            if (query.isEmpty() && typed.isNotEmpty()) showOwn()
            typed = query
            adapter.search(query)
            // Blank text only filters the list; other text also fetches matching events, which
            // load keeps out of own.
            if (query.isNotBlank()) load(search = true) { viewModel.searchEvents(query) }
        }
        return binding.root
    }

    private fun load(search: Boolean = false, page: suspend () -> List<Any>) {
        viewModel.isLoading = true
        binding.progressBar.visibility = View.VISIBLE
        viewLifecycleOwner.lifecycleScope.launch {
            runCatching { page() }
                .onSuccess { items ->
                    val fresh = items.filter { it !is DataItem || shown.add(it.id) }
                    if (!search) own.addAll(fresh)
                    adapter.putNewItems(fresh)
                    if (typed.isNotEmpty()) adapter.search(typed)
                }
                .onFailure { Toast.makeText(requireContext(), R.string.sport_load_error, Toast.LENGTH_SHORT).show() }
            binding.progressBar.visibility = View.GONE
            viewModel.isLoading = false
        }
    }

    /** Closing the search leaves the list's own rows: the events it found elsewhere go. */
    private fun showOwn() {
        // Forgets the ids of events that only a search brought in, so later pages can show them
        // again.
        shown.retainAll(own.filterIsInstance<DataItem>().map { it.id }.toSet())
        // A new adapter is filled with own alone, because the old one still holds the search's
        // rows.
        adapter = EventAdapter(viewLifecycleOwner.lifecycleScope, requireActivity(), ::onEventClick)
        binding.recycler.adapter = adapter
        adapter.putNewItems(own)
    }

    private fun onEventClick(event: DataItem, position: Int) {
        viewLifecycleOwner.lifecycleScope.launch {
            val allowed = withContext(Dispatchers.IO) {
                val reminders = App.instance().create().eventsNotificationsDao().getAll()
                // A reminder is allowed for premium users, when none is stored yet, or when this
                // event already has one, which lets it be changed.
                App.isPremiumUser() || reminders.isEmpty() || reminders.any { it.eid == event.id }
            }
            if (allowed) {
                SelectNotificationDialog(requireActivity(), viewLifecycleOwner.lifecycleScope, event) { added -> adapter.notificationStatus(position, added) }.show()
            } else {
                NotificationsExceededDialog(requireContext()) { PremActivity.start(requireActivity(), "Sport") }.show()
            }
        }
    }
}
