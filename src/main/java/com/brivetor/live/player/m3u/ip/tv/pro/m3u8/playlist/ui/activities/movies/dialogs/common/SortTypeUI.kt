/*
 * Pairs each Sort with a string resource for its label and a mutable selected flag, which the sort
 * list adapter switches on and off.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.movies.dialogs.common

import com.tordazo.movies.api.data.titles.Sort
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.R

data class SortTypeUI(
    val name: Int,
    var isSelected: Boolean = false,
    val sort: Sort
) {
    companion object {
        /**
         * Builds new objects, all unselected, on every call, so selection made in one list does
         * not carry over to another.
         */
        fun getSortVariants() = listOf(
            SortTypeUI(R.string.rating_ascending, false, Sort.RATING_ASCENDING),
            SortTypeUI(R.string.rating_descending, false, Sort.RATING_DESCENDING),
            SortTypeUI(R.string.year_newest, false, Sort.YEAR_NEWEST),
            SortTypeUI(R.string.year_oldest, false, Sort.YEAR_OLDEST),
        )
    }
}
