package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.main.homefragment

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.view.MenuProvider
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.R
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.model.AdapterViewModel
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.ActivityViewModel
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.base.BaseChannelsAdapter
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.base.BaseListFragment
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.base.OnChannelEventListener
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.base.showRenameDialog
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.player.PlayerActivity
import dagger.hilt.android.AndroidEntryPoint
import torlezo.database.ChannelItem

/**
 * The channels tab: the current playlist's channels as a list or a grid, narrowed by the screen's
 * search box, in playlist or name order; the star marks a favourite, a long press renames.
 */
@AndroidEntryPoint(BaseListFragment::class)
class HomeFragment : Hilt_HomeFragment(), OnChannelEventListener {

    override val titleRes = R.string.tab_channels

    private val viewModel: HomeViewModel by viewModels()
    private val adapterViewModel: AdapterViewModel by activityViewModels()
    private val activityViewModel: ActivityViewModel by activityViewModels()
    private lateinit var adapter: BaseChannelsAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        adapter = BaseChannelsAdapter(requireContext(), this, requireActivity(), adapterViewModel = adapterViewModel)
        binding.baseRecyclerView.adapter = adapter
        showAsGrid(viewModel.isGrid)
        viewModel.channels.observe(viewLifecycleOwner) { channels ->
            adapter.submitList(channels)
            showList(channels.isEmpty(), R.string.empty_channels, R.string.empty_channels_desc)
        }
        activityViewModel.searchText.observe(viewLifecycleOwner) { viewModel.search(it) }
        requireActivity().addMenuProvider(menuProvider, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    private fun showAsGrid(grid: Boolean) {
        viewModel.isGrid = grid
        binding.baseRecyclerView.layoutManager =
            if (grid) GridLayoutManager(requireContext(), GRID_COLUMNS) else LinearLayoutManager(requireContext())
    }

    private val menuProvider = object : MenuProvider {
        override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
            menuInflater.inflate(R.menu.channels, menu)
        }

        override fun onPrepareMenu(menu: Menu) {
            menu.findItem(R.id.action_grid).setTitle(if (viewModel.isGrid) R.string.show_list else R.string.show_grid)
        }

        override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
            when (menuItem.itemId) {
                R.id.action_grid -> {
                    showAsGrid(!viewModel.isGrid)
                    requireActivity().invalidateMenu()
                }
                R.id.action_sort_playlist -> viewModel.sort(HomeViewModel.ORDER_PLAYLIST)
                R.id.action_sort_a_z -> viewModel.sort(HomeViewModel.ORDER_NAME_ASC)
                R.id.action_sort_z_a -> viewModel.sort(HomeViewModel.ORDER_NAME_DESC)
                else -> return false
            }
            return true
        }
    }

    override fun onChannelClick(channelItem: ChannelItem) {
        PlayerActivity.start(requireContext(), channelItem)
    }

    override fun onMenuClick(channelItem: ChannelItem, position: Int, anchor: View) {
        showRenameDialog(channelItem.channelName.orEmpty()) { name ->
            channelItem.channelName = name
            viewModel.updateChannel(channelItem)
        }
    }

    override fun onChannelFavChange(channelItem: ChannelItem, isFavorite: Boolean) {
        viewModel.updateChannel(channelItem)
    }

    companion object {
        private const val GRID_COLUMNS = 3

        fun newInstance() = HomeFragment()
    }
}
