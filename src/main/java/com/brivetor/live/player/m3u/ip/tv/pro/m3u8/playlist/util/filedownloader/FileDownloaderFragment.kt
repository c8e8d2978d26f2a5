/*
 * A dialog that checks the link and name fields and starts a download through
 * FileDownloadViewModel. It mirrors the download's states on the upload button, a progress bar and
 * the error label. Each step of the flow (open, close, save, error, success) is also logged as an
 * analytics event.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.util.filedownloader

import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.R
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.data.Task
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.databinding.FileDownloaderFragmentBinding
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.fragments.PlaylistFragment
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.util.firebase.FirebaseEvents
import dagger.hilt.android.AndroidEntryPoint

/**
 * The playlists tab's add-a-link popup: takes a link and a name, downloads the file and hands it to
 * the playlists tab, which reads it in.
 */
@AndroidEntryPoint(DialogFragment::class)
class FileDownloaderFragment : Hilt_FileDownloaderFragment() {

    private var _binding: FileDownloaderFragmentBinding? = null
    /**
     * Throws outside the span from onCreateView to onDestroyView, when no view exists.
     */
    private val binding get() = requireNotNull(_binding)
    private val viewModel: FileDownloadViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FileDownloaderFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        FirebaseEvents.sendEventWithMessage(FirebaseEvents.PLAYLISTS_ADD_LINK)
        binding.btnCancel.setOnClickListener {
            FirebaseEvents.sendEventWithMessage(FirebaseEvents.PLAYLISTS_ADD_LINK_CLOSE)
            dismiss()
        }
        binding.btnUpload.setOnClickListener { onDownload() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps the fragment from holding the destroyed view hierarchy.
        _binding = null
    }

    private fun onDownload() {
        FirebaseEvents.sendEventWithMessage(FirebaseEvents.PLAYLISTS_ADD_LINK_SAVE)
        // All whitespace is removed, not just at the ends, so a link pasted across lines still
        // passes the check.
        val url = binding.etUrl.text.toString().filterNot { it.isWhitespace() }
        val name = binding.etName.text.toString().trim()
        // Both checks run before the return, so both errors show at once.
        binding.tvUrlIncorrect.isVisible = !Patterns.WEB_URL.matcher(url).matches()
        binding.etName.error = if (name.isEmpty()) getString(R.string.this_field_can_t_be_empty) else null
        if (binding.tvUrlIncorrect.isVisible || name.isEmpty()) return

        // This is null when shared storage isn't available, and the view model then falls back to
        // the cache directory.
        val dir = requireActivity().getExternalFilesDir(null)?.path
        // The observer is tied to the view's lifecycle, so updates stop when the dialog's view
        // goes away.
        viewModel.downloadFile(url, dir, requireActivity()).observe(viewLifecycleOwner) { task ->
            binding.btnUpload.isEnabled = task !is Task.Loading
            binding.downloadProgress.isVisible = task is Task.Loading
            when (task) {
                is Task.Loading -> binding.downloadProgress.progress = task.progress
                is Task.Error -> {
                    FirebaseEvents.sendEventWithMessage(FirebaseEvents.PLAYLISTS_ADD_LINK_ERROR)
                    // A failed download reuses the invalid-link label.
                    binding.tvUrlIncorrect.isVisible = true
                }
                is Task.Success<*> -> {
                    FirebaseEvents.sendEventWithMessage(FirebaseEvents.PLAYLISTS_ADD_LINK_SUCCESS)
                    // The cast holds because this overload's Success carries the path as a String.
                    PlaylistFragment.newInstanceData(task.data as String, url, name)
                    dismiss()
                }
                // The LiveData's type admits null, so the when must cover it.
                null -> Unit
            }
        }
    }

    companion object {
        const val TAG = "FileDownloaderFragment"
    }
}
