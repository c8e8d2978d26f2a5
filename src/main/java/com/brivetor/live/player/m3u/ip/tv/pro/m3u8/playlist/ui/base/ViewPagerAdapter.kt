/*
 * Supplies a ViewPager with four fixed pages, built once when the adapter is created. getItem
 * returns the same stored instance for a position on every call, so each tab keeps one fragment.
 * Page titles come from each page's own title. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only
 * the visible page is moved to RESUMED.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.fragments.PlaylistFragment
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.main.favfragment.FavoriteFragment
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.main.homefragment.HomeFragment
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.recordings.RecordingsFragment

class ViewPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm,BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val fragments = ArrayList<BaseListFragment>()

    init {
        // The order of these adds sets the tab positions, from 0 to 3, and the page count of 4.
        fragments.add(PlaylistFragment())
        fragments.add(HomeFragment.newInstance())
        fragments.add(FavoriteFragment())
        fragments.add(RecordingsFragment())
    }

    override fun getItem(position: Int): Fragment {
        // An index outside 0 to 3 throws IndexOutOfBoundsException.
        return fragments[position]
    }

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return if (fragments[position] is BaseListFragment) {
            fragments[position].title
        } else {
            super.getPageTitle(position)
        }
    }
}
