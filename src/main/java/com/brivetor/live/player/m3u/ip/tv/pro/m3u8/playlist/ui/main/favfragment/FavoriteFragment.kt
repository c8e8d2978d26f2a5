package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.main.favfragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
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
 * Favourite channels of every playlist, narrowed by the host screen's search box: a long press
 * renames one, its star takes it off the list.
 */
@AndroidEntryPoint(BaseListFragment::class)
class FavoriteFragment : Hilt_FavoriteFragment(), OnChannelEventListener {

    override val titleRes = R.string.tab_favourites

    private val viewModel: FavoriteViewModel by viewModels()
    private val adapterViewModel: AdapterViewModel by activityViewModels()
    private val activityViewModel: ActivityViewModel by activityViewModels()
    private lateinit var adapter: BaseChannelsAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        adapter = BaseChannelsAdapter(
            requireContext(), this, requireActivity(), isFavourite = true, adapterViewModel = adapterViewModel
        )
        binding.baseRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.baseRecyclerView.adapter = adapter
        viewModel.favorites.observe(viewLifecycleOwner) { channels ->
            adapter.submitList(channels)
            showList(channels.isEmpty(), R.string.empty_favourites, R.string.empty_favourites_desc)
        }
        activityViewModel.searchText.observe(viewLifecycleOwner) { viewModel.search(it) }
    }

    override fun onChannelClick(channelItem: ChannelItem) {
        PlayerActivity.start(requireContext(), channelItem)
    }

    override fun onMenuClick(channelItem: ChannelItem, position: Int, anchor: View) {
        showRenameDialog(channelItem.channelName.orEmpty()) { name ->
            viewModel.repository.renameChannel(adapter, channelItem, position, name, viewModel, viewLifecycleOwner)
        }
    }

    override fun onChannelFavChange(channelItem: ChannelItem, isFavorite: Boolean) {
        viewModel.updateChannel(channelItem)
    }
}
