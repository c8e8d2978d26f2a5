/*
 * Drives paging for a RecyclerView. On each scroll event it checks whether the end of the list is
 * in view and, unless a load is running or no pages remain, calls loadMoreItems. Subclasses supply
 * both flags and the load itself.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.recyclerview

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class PaginationScrollListener: RecyclerView.OnScrollListener {
    private var linearLayoutManager: LinearLayoutManager? = null
    private var gridLayoutManager: GridLayoutManager? = null

    /**
     * Each constructor fills exactly one of the two manager fields.
     */
    constructor(linearLayoutManager: LinearLayoutManager) {
        this.linearLayoutManager = linearLayoutManager

    }

    constructor(gridLayoutManager: GridLayoutManager) {
        this.gridLayoutManager = gridLayoutManager
    }


    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val layoutManager = getLayoutManager()

        val visibleItemCount = layoutManager.childCount

        val totalItemCount = layoutManager.itemCount

        val firstVisibleItemPosition: Int =
            layoutManager.findFirstVisibleItemPosition()

        // Request the next page once the end of the list has scrolled into view
        if (!isLoading() && !isLastPage()) {
            // Example: 10 visible children starting at position 40 with 50 items gives 50 >= 50,
            // so a load starts. A first position of -1 (NO_POSITION, seen when nothing is laid
            // out) is excluded.
            if ((visibleItemCount + firstVisibleItemPosition >= totalItemCount)
                && firstVisibleItemPosition >= 0
            ) {
                loadMoreItems()
            }
        }
    }

    private fun getLayoutManager(): LinearLayoutManager {
        // GridLayoutManager extends LinearLayoutManager, so either manager serves.
        return linearLayoutManager ?: gridLayoutManager ?: throw
        IllegalStateException("One of two layout managers must be initialized")

    }


    /**
     * Runs on every qualifying scroll event until isLoading returns true, so it can be requested
     * repeatedly if the flag is set late.
     */
    protected abstract fun loadMoreItems()

    /**
     * Returning true stops all further loadMoreItems calls.
     */
    abstract fun isLastPage(): Boolean

    abstract fun isLoading(): Boolean

}
