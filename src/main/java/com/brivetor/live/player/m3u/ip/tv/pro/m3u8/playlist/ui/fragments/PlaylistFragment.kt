/*
 * Runs the playlists tab on the shared list layout. A PeekFileViewModel supplies the playlists and
 * reads, renames and deletes them, while the adapter and the activity's AdapterViewModel hold the
 * select mode. Files come from the picker, the link downloader or pendingFile, and all go through
 * parseFile, which shows progress until the task ends. onCheckModeStart and endCheckMode toggle
 * the checkboxes and invalidate the menu, so onPrepareMenu swaps the add action for the selection
 * group.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.fragments

import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.view.MenuProvider
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.R
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.data.EditAdapterModel
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.data.PlaylistItemUI
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.data.Task
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.databinding.PeekFileLoadingLayoutBinding
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.databinding.PickFileBinding
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.model.AdapterViewModel
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.tools.getRealPathFromURI
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.tools.sharePlayList
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.tools.sharePlaylistsMultiple
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.ActivityViewModel
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.HomeActivity
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.base.BaseListFragment
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.base.showDeleteDialog
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.base.showItemEditsDialog
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.base.showRenameDialog
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.peekfile.IPTVFileEventListener
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.peekfile.IPTvFilesAdapter
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.peekfile.PeekFileViewModel
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.util.filedownloader.FileDownloaderFragment
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.util.firebase.FirebaseEvents
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import kotlinx.coroutines.launch
import torlezo.database.IpTvFile
import torlezo.database.MenuDrawerItem

/**
 * The playlists tab: adds playlists from a file or a link, reads them in with progress, and makes
 * one current, renames, shares or deletes them; a long press starts select mode.
 */
@AndroidEntryPoint(BaseListFragment::class)
class PlaylistFragment : Hilt_PlaylistFragment(), IPTVFileEventListener {

    override val titleRes = R.string.tab_playlists

    /**
     * Scoped to this fragment; the next two are shared with the host activity.
     */
    private val viewModel: PeekFileViewModel by viewModels()
    private val adapterViewModel: AdapterViewModel by activityViewModels()
    private val activityViewModel: ActivityViewModel by activityViewModels()
    /**
     * Created in onViewCreated; the menu provider and the listener callbacks read it, so they must
     * not run before then.
     */
    private lateinit var adapter: IPTvFilesAdapter

    /**
     * Registered while the fragment is constructed, as the Activity Result API requires before the
     * fragment is created. A null URI means the picker was left without a choice.
     */
    private val pickFile = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let(::addFromDevice)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate rather than onViewCreated, so it runs once per fragment instance and
        // not again for each new view.
        viewModel.getAllData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        adapter = IPTvFilesAdapter(requireContext(), this, adapterViewModel)
        binding.baseRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.baseRecyclerView.adapter = adapter
        binding.emptyView.btnAddEmpty.isVisible = true
        binding.emptyView.btnAddEmpty.setOnClickListener { showAddPlaylist() }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops while the view is below STARTED and starts again when it comes
            // back.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // New rows take the adapter's current select mode, so a list that arrives during a
                // selection keeps its checkboxes.
                viewModel.dataFlow.collect { files ->
                    // Rows keep the item they were bound with, and the diff skips rows whose file
                    // is unchanged: every row is bound again so its clicks reach the listed item.
                    adapter.submitList(files.map { PlaylistItemUI(it, isShowCheckbox = adapter.checkMode) }) {
                        adapter.notifyDataSetChanged()
                    }
                    // Hides the loading view and shows either the rows or the empty view, whose
                    // add button was enabled above.
                    showList(files.isEmpty(), R.string.empty_playlists, R.string.empty_playlists_desc)
                }
            }
        }
        // The activity's search text goes to this tab's view model.
        activityViewModel.searchText.observe(viewLifecycleOwner) { viewModel.search(it) }
        pendingFile.observe(viewLifecycleOwner) { file ->
            if (file != null) {
                // Cleared before parsing because LiveData hands its last value to every new
                // observer, so a later view of this tab would otherwise read the same file again.
                // The null set here comes back to this observer and is skipped.
                pendingFile.value = null
                parseFile(file.path, file.url, file.name)
            }
        }
        // The menu items show only while the view is RESUMED, and the provider is removed along
        // with the view.
        requireActivity().addMenuProvider(menuProvider, viewLifecycleOwner, Lifecycle.State.RESUMED)

        val intent = requireActivity().intent
        if (intent.getBooleanExtra(HomeActivity.EXTRA_ADD_PLAYLIST, false)) {
            // Removed so that a view created again, which sees the same intent, does not open the
            // add dialog a second time.
            intent.removeExtra(HomeActivity.EXTRA_ADD_PLAYLIST)
            showAddPlaylist()
        }
    }

    /**
     * Built with the fragment, but its methods run only once the menu is shown, after
     * onViewCreated has set adapter.
     */
    private val menuProvider = object : MenuProvider {
        override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
            menuInflater.inflate(R.menu.playlists, menu)
        }

        override fun onPrepareMenu(menu: Menu) {
            // Outside select mode only the add action shows; in select mode only the selection
            // group shows.
            menu.findItem(R.id.action_add_playlist).isVisible = !adapter.checkMode
            menu.setGroupVisible(R.id.group_selected, adapter.checkMode)
        }

        override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
            // Items not handled here return false, which leaves them to other menu providers.
            when (menuItem.itemId) {
                R.id.action_add_playlist -> showAddPlaylist()
                R.id.action_share_selected -> {
                    // Only the checked rows are shared, and then select mode ends.
                    sharePlaylistsMultiple(requireActivity(), checkedItems().map { EditAdapterModel(iptvItemUI = it) })
                    endCheckMode()
                }
                R.id.action_delete_selected -> showDeleteDialog(R.string.delete_playlists_question) {
                    viewModel.deleteSelectedFiles(adapter.currentList).observe(viewLifecycleOwner) {
                        // Select mode ends once the task leaves Loading, whether it succeeded or
                        // failed.
                        if (it !is Task.Loading) endCheckMode()
                    }
                }
                R.id.action_done -> endCheckMode()
                else -> return false
            }
            return true
        }
    }

    private fun checkedItems() = adapter.currentList.filter { it.isChecked }

    private fun endCheckMode() {
        adapter.checkMode = false
        adapter.checkedCount.value = 0
        adapter.currentList.forEach { it.isChecked = false }
        adapter.showCheckBoxes(false)
        // The activity's AdapterViewModel keeps a selection too, and it is cleared here so it does
        // not outlive the mode.
        adapterViewModel.clearSelection()
        // Makes the toolbar run onPrepareMenu again, which brings back the add action.
        requireActivity().invalidateMenu()
    }

    private fun showAddPlaylist() {
        FirebaseEvents.sendEventWithMessage(FirebaseEvents.Tap_Add_Playlist, FirebaseEvents.Tap_Add_Playlist_Message)
        val pick = PickFileBinding.inflate(layoutInflater)
        val dialog = AlertDialog.Builder(requireContext()).setView(pick.root).show()
        pick.tvAddAFile.setOnClickListener {
            dialog.dismiss()
            FirebaseEvents.sendEventWithMessage(FirebaseEvents.Add_File, FirebaseEvents.Add_File_Message)
            pickFile.launch("*/*")
        }
        pick.tvAddALink.setOnClickListener {
            dialog.dismiss()
            FirebaseEvents.sendEventWithMessage(FirebaseEvents.Add_Url, FirebaseEvents.Add_Url_Message)
            // The downloader runs as a child dialog of this fragment.
            FileDownloaderFragment().show(childFragmentManager, FileDownloaderFragment.TAG)
        }
    }

    /** A picked file is read where it lies; pickers that give no path get it copied to the cache. */
    private fun addFromDevice(uri: Uri) {
        val context = requireContext()
        // Any failure of the path lookup counts as no path and falls back to a copy in the cache.
        // The copy is named after the URI's last segment past its final slash: a segment
        // "primary:Download/list.m3u" gives "list.m3u", and a URI with no segment gives
        // "playlist.m3u".
        val path = runCatching { getRealPathFromURI(context, uri) }.getOrNull()
            ?: File(context.cacheDir, uri.lastPathSegment?.substringAfterLast('/') ?: "playlist.m3u").also { copy ->
                runCatching {
                    context.contentResolver.openInputStream(uri)?.use { input ->
                        copy.outputStream().use { input.copyTo(it) }
                    }
                }
            }.path
        // A local file has no URL, and the name drops the extension, so "list.m3u" becomes "list".
        parseFile(path, "", File(path).nameWithoutExtension)
    }

    private fun parseFile(path: String, url: String, name: String) {
        val progress = PeekFileLoadingLayoutBinding.inflate(layoutInflater)
        // Not cancelable, so it closes only on Success or Error.
        val dialog = AlertDialog.Builder(requireContext()).setView(progress.root).setCancelable(false).show()
        // Observed with the view's lifecycle, so updates stop if the view is destroyed.
        viewModel.parseFile(requireContext(), path, url, name).observe(viewLifecycleOwner) { task ->
            when (task) {
                is Task.Loading -> {
                    progress.progressMessage.text = task.message
                    progress.peekFileProgressBar.progress = task.progress
                    // task.progress fills both the bar and the percent label.
                    progress.progressBarPrgs.text = getString(R.string.progress_percent, task.progress)
                }
                is Task.Success<*> -> {
                    dialog.dismiss()
                    FirebaseEvents.sendEventWithMessage(FirebaseEvents.Playlist_Success, FirebaseEvents.Playlist_Success_Message)
                    // The toast shows the task's data as text.
                    Toast.makeText(requireContext(), task.data.toString(), Toast.LENGTH_SHORT).show()
                }
                is Task.Error -> {
                    dialog.dismiss()
                    Toast.makeText(requireContext(), task.exception.message, Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    /**
     * Every edit action first leaves select mode, so a single-item action never mixes with a
     * selection.
     */
    override fun onMenuClick(item: MenuDrawerItem, anchor: View) {
        val file = item.ipTvFile
        showItemEditsDialog(
            onRename = {
                endCheckMode()
                showRenameDialog(file.title) { name -> viewModel.renameSelectedFiles(file, name).observe(viewLifecycleOwner) {} }
            },
            onShare = {
                endCheckMode()
                sharePlayList(requireActivity(), file.url)
            },
            onDelete = {
                endCheckMode()
                showDeleteDialog(R.string.delete_playlists_question) {
                    // Observed with an empty observer, so the result is not handled here.
                    viewModel.deleteSelectedFile(file).observe(viewLifecycleOwner) {}
                }
            })
    }

    override fun onCheckModeStart() {
        // Shows the checkboxes and runs onPrepareMenu again, which brings up the selection group.
        adapter.showCheckBoxes(true)
        requireActivity().invalidateMenu()
    }

    override fun onIpTvFileClick(ipTvFile: IpTvFile) {
        // Taps in select mode do not change the current playlist.
        if (!adapter.checkMode) viewModel.setCurrentFile(ipTvFile.id)
    }

    private data class PendingFile(val path: String, val url: String, val name: String)

    companion object {
        /** A downloaded playlist waiting for the playlists tab to read it in. */
        private val pendingFile = MutableLiveData<PendingFile?>()

        /**
         * The guide drops the fragment this returns, so the file waits in [pendingFile] until the
         * playlists tab (of the tabs screen the guide opens next) takes it and reads it in.
         */
        fun newInstanceData(path: String, url: String, name: String): PlaylistFragment {
            // setValue must run on the main thread, and a second call before the tab reads the
            // first one replaces it, because pendingFile keeps only one value.
            pendingFile.value = PendingFile(path, url, name)
            return PlaylistFragment()
        }
    }
}
