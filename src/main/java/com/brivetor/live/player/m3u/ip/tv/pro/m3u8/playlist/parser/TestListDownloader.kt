/*
 * Downloads a demo playlist into the activity's cache directory as soon as it is constructed, then
 * hands the resulting File and the demo URL to onFileDownloaded. The work goes through a
 * FileDownloadViewModel scoped to the activity, and its LiveData result is observed for the
 * activity's lifecycle.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.parser

import android.app.Activity
import android.net.Uri
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.data.Task
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.util.filedownloader.FileDownloadViewModel
import java.io.File
import java.net.URI

class TestListDownloader(
    private val activity: Activity,
    private val onFileDownloaded: (file: File, url: String) -> Unit
) {

    private data class UrlAndName(val name: String, val url: String, val typeDemoPlaylist: TypeDemoPlaylist)

    private lateinit var viewModel: FileDownloadViewModel

    private val demoLinkModel = UrlAndName(
        name = "Demo Playlist",
        url = "https://drive.google.com/file/d/1l9I9piaDESwyPtBE1D4hNRWgGKJwq87a/view?usp=download",
        typeDemoPlaylist = TypeDemoPlaylist.PLAYLIST_DEMO
    )

    init {
        createViewModel()
        onDownload(demoLinkModel.url, demoLinkModel.name, demoLinkModel.typeDemoPlaylist)
    }

    private fun createViewModel() {
        // The activity must implement ViewModelStoreOwner, otherwise this cast throws and
        // construction fails.
        val viewModelStoreOwner = activity as ViewModelStoreOwner
        viewModel = ViewModelProvider(viewModelStoreOwner)[FileDownloadViewModel::class.java]
    }

    private fun onDownload(url: String, name: String, typeDemoPlaylist: TypeDemoPlaylist) {
        try {
            // Only the cache path, name and playlist type reach the download; url is just passed
            // on to the callback.
            val download = viewModel.downloadFile(activity.cacheDir?.path, name, activity, typeDemoPlaylist)
            download.observe(activity as LifecycleOwner) { task ->
                task?.let {
                    // Each Success emission triggers the callback, so it can run more than once.
                    if (it is Task.Success) {
                        onDownloadSuccess(it.data as Uri, url)
                    }
                }
            }
        } catch (e: Exception) {
        }
    }


    private fun onDownloadSuccess(fileUri: Uri, url: String) {

        val file = File(URI(fileUri.toString()))
        // Creates an empty file only if none exists at that path yet.
        file.createNewFile()

        onFileDownloaded.invoke(file, url)
    }

}
