/*
 * A RecyclerView scroll listener that turns vertical scroll deltas into a direction that observers
 * watch through LiveData.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.util

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView

/**
 * Tells which way the list was last scrolled: TOP when the user scrolls up (towards the top of
 * the list), BOTTOM when down. Repeats of the same direction are not posted again.
 */
class OnScrollDirectionListener : RecyclerView.OnScrollListener() {

    enum class Direction { TOP, BOTTOM, NONE }

    /**
     * Starts at NONE, which is never set again once a scroll is seen.
     */
    private val _swipeDirectionLiveData = MutableLiveData(Direction.NONE)
    val swipeDirectionLiveData: LiveData<Direction> get() = _swipeDirectionLiveData

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // dy is negative when the content moves toward the top. A dy of 0, as in a horizontal-only
        // scroll, keeps the last direction.
        val direction = when {
            dy < 0 -> Direction.TOP
            dy > 0 -> Direction.BOTTOM
            else -> return
        }
        if (_swipeDirectionLiveData.value != direction) _swipeDirectionLiveData.value = direction
    }
}
