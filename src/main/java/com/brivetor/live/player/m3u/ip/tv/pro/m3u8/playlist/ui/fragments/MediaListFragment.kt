/*
 * Lists local videos from an AppMediaStore in one adapter whose rows are either folder entries or
 * videos. show() rebuilds the rows from the store's current values, the search text and the open
 * folder. It runs whenever either store flow emits, the text changes, or a folder opens or closes.
 * A tap opens a folder or hands the visible videos to the player. Every edit asks the store to
 * reload.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.App
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.R
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.databinding.MediaItemListBinding
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.databinding.MediaSlideListBinding
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.mediastore.AppMediaStore
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.mediastore.MediaStoreHelper
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.mediastore.VideoFolderData
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.mediastore.entities.VideoData
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.tools.shareVideoData
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.base.showDeleteDialog
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.base.showItemEditsDialog
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.base.showRenameDialog
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.recordings.RecordingPlayerActivity
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.sport.DateTimeUtils
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.videoplayer.ui.PlayerNavigator
import com.bumptech.glide.Glide
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get

/**
 * The device's videos: their folders first, then a folder's videos; a search looks through all of
 * them. A tap plays a video, a long press renames, shares or deletes it.
 */
@AndroidEntryPoint(Fragment::class)
class MediaListFragment : Hilt_MediaListFragment() {

    private var _binding: MediaSlideListBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; show() reads it, so show() must not run
     * outside that span.
     */
    private val binding get() = _binding!!
    /**
     * Resolved from Koin on first use, which happens in onViewCreated.
     */
    private val mediaStore: AppMediaStore by lazy { get() }
    /**
     * Created with the fragment, not the view, so it keeps its rows when the view is created
     * again.
     */
    private val adapter = MediaAdapter()

    /** The folder whose videos show; null shows the folders. */
    private var folder: String? = null
    private var query = ""

    /**
     * Starts disabled, and openFolder enables it only while a folder is open. Back then closes the
     * folder; at other times back is left to the dispatcher's other handlers.
     */
    private val folderBack = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() = openFolder(null)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = MediaSlideListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.slideRv.layoutManager = LinearLayoutManager(requireContext())
        binding.slideRv.adapter = adapter
        binding.search.doAfterTextChanged {
            // A null or blank text gives an empty query, which brings back the folder list or the
            // open folder's videos.
            query = it?.toString()?.trim().orEmpty()
            show()
        }
        // Tied to the view's lifecycle, so the callback is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, folderBack)
        viewLifecycleOwner.lifecycleScope.launch {
            // Both flow values are dropped because show() reads the current ones itself, so this
            // only triggers a redraw; combine waits until each flow has emitted once.
            mediaStore.videoDataFlow.combine(mediaStore.videoFolderDataFlow) { _, _ -> }.collect { show() }
        }
        // Asks the store to reload; show() runs again when the flows emit.
        mediaStore.updateMediaData()
    }

    private fun openFolder(title: String?) {
        folder = title
        // Passing null returns to the folder list and disables the back handler again.
        folderBack.isEnabled = title != null
        show()
    }

    private fun show() {
        val videos = mediaStore.videoDataFlow.value
        // A search wins over the open folder and covers every video. With folder "Camera" open and
        // the query "cat", a "Cat.mp4" from any folder is listed, because the match ignores case.
        val rows = when {
            query.isNotEmpty() -> videos.filter { it.fileName.contains(query, ignoreCase = true) }
            // With no search and no folder open, the rows are folder entries instead of videos.
            folder == null -> mediaStore.videoFolderDataFlow.value
            else -> videos.filter { it.folderName == folder }
        }
        adapter.rows = rows
        // The whole list is redrawn, since the rows can switch between folders and videos.
        adapter.notifyDataSetChanged()
        // Shown only when there are no rows.
        binding.view.visibility = if (rows.isEmpty()) View.VISIBLE else View.GONE
    }

    private fun play(video: VideoData) {
        // The rows are all videos while a folder or a search shows, so the index follows the
        // visible order: tapping the second of three rows passes index 1 with those three videos.
        val videos = adapter.rows.filterIsInstance<VideoData>()
        PlayerNavigator.passData(videos.indexOf(video), videos)
        RecordingPlayerActivity.startLocal(requireContext())
    }

    private fun edit(video: VideoData) {
        // Rename casts the host to AppCompatActivity for MediaStoreHelper, so it throws if the
        // host is not one. Rename and delete both reload the store afterwards.
        showItemEditsDialog(
            onRename = {
                showRenameDialog(video.fileName) { name ->
                    MediaStoreHelper(requireActivity() as AppCompatActivity).renameMedia(video.uri, name)
                    mediaStore.updateMediaData()
                }
            },
            onShare = { shareVideoData(requireActivity(), video) },
            onDelete = {
                showDeleteDialog(R.string.media_delete_question) {
                    // Deletes by content URI, with no selection or selection arguments.
                    requireContext().contentResolver.delete(video.uri, null, null)
                    mediaStore.updateMediaData()
                }
            })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Holds VideoFolderData and VideoData rows in one List<Any>; a row of any other type only gets
     * its checkbox hidden.
     */
    private inner class MediaAdapter : RecyclerView.Adapter<MediaAdapter.Holder>() {
        var rows: List<Any> = listOf()

        inner class Holder(val item: MediaItemListBinding) : RecyclerView.ViewHolder(item.root)

        override fun getItemCount() = rows.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(MediaItemListBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) = with(holder.item) {
            checkBoxItems.visibility = View.GONE
            when (val row = rows[position]) {
                is VideoFolderData -> {
                    title.text = row.title
                    // getString here is the fragment's, and it formats the folder's item count
                    // into the duration slot.
                    tvDuration.text = getString(R.string.media_folder_items, row.items)
                    tvDate.text = DateTimeUtils.formatToDate(row.lastModification, App.locale ?: Locale.getDefault())
                    imgMedia.setImageResource(R.drawable.ic_media_folder)
                    mediaContainer.setOnClickListener { openFolder(row.title) }
                    // Holders are recycled, so this is cleared to stop a row that once showed a
                    // video from opening the edit menu.
                    mediaContainer.setOnLongClickListener(null)
                }
                is VideoData -> {
                    title.text = row.fileName
                    tvDuration.text = row.durationUI
                    tvDate.text = DateTimeUtils.formatToDate(row.lastModification, App.locale ?: Locale.getDefault())
                    // Loads an image for the video's URI, with the video icon while loading and on
                    // failure.
                    Glide.with(imgMedia).load(row.uri)
                        .placeholder(R.drawable.ic_media_video)
                        .error(R.drawable.ic_media_video)
                        .into(imgMedia)
                    mediaContainer.setOnClickListener { play(row) }
                    // Returning true consumes the long press.
                    mediaContainer.setOnLongClickListener { edit(row); true }
                }
            }
        }
    }
}
