/*
 * Lists the recordings from RecordingViewModel's LiveData in a RecordingAdapter and adds an
 * options menu that switches between normal and select mode. Select mode lives in
 * adapter.checkMode, and setCheckMode is the one place that changes it: it clears the checks when
 * leaving and asks the activity to rebuild the menu. The rebuilt menu, through onPrepareMenu,
 * shows either the Select action or the selected-items group. Row taps open the player, and a
 * row's menu opens rename, share and delete dialogs whose actions go through the view model.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.recordings

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.view.MenuProvider
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.R
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.data.EditAdapterModel
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.model.AdapterViewModel
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.tools.shareVideoItem
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.tools.shareVideoItemMultiple
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.base.BaseListFragment
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.base.showDeleteDialog
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.base.showItemEditsDialog
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.base.showRenameDialog
import dagger.hilt.android.AndroidEntryPoint
import torlezo.database.VideoItem

/**
 * The recordings tab: recordings made in the player, each with its menu (rename, share, delete);
 * select mode shares or deletes several at once.
 */
@AndroidEntryPoint(BaseListFragment::class)
class RecordingsFragment : Hilt_RecordingsFragment(), RecordingEventListener {

    override val titleRes = R.string.tab_recordings

    private val viewModel: RecordingViewModel by viewModels()
    /**
     * Shared with the activity and handed to the adapter, so setCheckMode clears the selection
     * held there as well.
     */
    private val adapterViewModel: AdapterViewModel by activityViewModels()
    private lateinit var adapter: RecordingAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        adapter = RecordingAdapter(requireActivity(), ArrayList(), this, adapterViewModel)
        binding.baseRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.baseRecyclerView.adapter = adapter
        // Every new list takes the current check mode, so rows that arrive while select mode is on
        // show their checkboxes; an empty list switches to the empty message.
        viewModel.getRecordingVideoListLiveData().observe(viewLifecycleOwner) { recordings ->
            recordings.forEach { it.isShowCheckbox = adapter.checkMode }
            adapter.updateList(ArrayList(recordings))
            showList(recordings.isEmpty(), R.string.empty_recordings, R.string.empty_recordings_desc)
        }
        // Bound to the view's lifecycle, so the menu is present only while the view is resumed and
        // goes away with it.
        requireActivity().addMenuProvider(menuProvider, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    private val menuProvider = object : MenuProvider {
        override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
            menuInflater.inflate(R.menu.recordings, menu)
        }

        override fun onPrepareMenu(menu: Menu) {
            menu.findItem(R.id.action_select).isVisible = !adapter.checkMode
            menu.setGroupVisible(R.id.group_selected, adapter.checkMode)
        }

        override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
            when (menuItem.itemId) {
                R.id.action_select -> setCheckMode(true)
                R.id.action_share_selected -> {
                    // The checked rows are read before setCheckMode(false), which unchecks them,
                    // so this order must stay.
                    shareVideoItemMultiple(requireActivity(), checkedItems().map { EditAdapterModel(videoItem = it) })
                    setCheckMode(false)
                }
                R.id.action_delete_selected -> showDeleteDialog(R.string.delete_recordings_question) {
                    // Each checked recording gets its own delete call, and its LiveData is
                    // observed with an empty observer tied to the view.
                    checkedItems().forEach { viewModel.deleteSelectedFiles(it).observe(viewLifecycleOwner) {} }
                    setCheckMode(false)
                }
                R.id.action_done -> setCheckMode(false)
                else -> return false
            }
            return true
        }
    }

    /**
     * Recomputed on each call from the adapter's rows, so it is empty when nothing is checked.
     */
    private fun checkedItems() = adapter.currentList.filter { it.isChecked }

    private fun setCheckMode(on: Boolean) {
        adapter.checkMode = on
        if (!on) adapter.currentList.forEach { it.isChecked = false }
        adapter.showCheckBoxes(on)
        adapterViewModel.clearSelection()
        // Makes the activity call onPrepareMenu again, which swaps the Select action for the
        // selected-items group or back.
        requireActivity().invalidateMenu()
    }

    override fun onVideoClick(item: VideoItem) {
        // A recording without an id opens nothing.
        RecordingPlayerActivity.start(requireContext(), item.id ?: return)
    }

    override fun onMenuClick(item: VideoItem, position: Int, anchor: View) {
        showItemEditsDialog(
            onRename = {
                showRenameDialog(item.title) { name -> viewModel.renameRecordingVideo(item, name).observe(viewLifecycleOwner) {} }
            },
            onShare = { shareVideoItem(requireActivity(), item) },
            onDelete = {
                showDeleteDialog(R.string.delete_recordings_question) {
                    viewModel.deleteSelectedFiles(item).observe(viewLifecycleOwner) {}
                }
            })
    }
}
