package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.peekfile

import android.util.Log
import androidx.lifecycle.LiveDataScope
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.data.PlaylistItemUI
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.data.Repository
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.data.Task

internal suspend fun LiveDataScope<Task<*>>.deleteSelectedFilesBlock(
    repository: Repository,
    currentList: List<PlaylistItemUI>
) {
    // Loading is emitted before the try, so observers see it even if filtering or deletion then
    // throws.
    emit(Task.Loading("Delete files ..."))
    try {
        // Only checked items are collected and passed to the repository.
        val files = currentList.filter { it.menuDrawerItem.ipTvFile.checked }.mapTo(ArrayList()) { it.menuDrawerItem.ipTvFile }
        // An empty selection skips the repository call and still reports success.
        if (files.isNotEmpty()) {
            val count = repository.deleteFiles(files)
            emit(Task.Success("$count files deleted successfully"))
        } else {
            emit(Task.Success("No files selected!"))
        }
    }catch (e : Exception) {
        emit(Task.Error(e))
        Log.e("PeekFileViewModel", "deleteSelectedFiles: ", e)
    }
}
