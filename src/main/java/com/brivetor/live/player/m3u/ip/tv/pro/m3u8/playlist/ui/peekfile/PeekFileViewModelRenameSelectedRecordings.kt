package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.peekfile

import android.util.Log
import androidx.lifecycle.LiveDataScope
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.data.Task
import torlezo.database.VideoItem

/**
 * Loading is emitted before the try, so observers always get it, even when the rename then fails.
 */
suspend fun LiveDataScope<Task<*>>.renameSelectedRecordings(videoItem: VideoItem, fileName: String, model: PeekFileViewModel) {
    emit(Task.Loading("Rename file ..."))
    try {
        // The title is set in memory before the repository update, so a failed update leaves the
        // item retitled but not saved.
        videoItem.title = fileName
        Log.d("LOG", "File renamed...")
        model.repository.updateRecordingVideo(videoItem)
        emit(Task.Success("${Unit} file renamed successfully"))
    } catch (exception: Exception) {
        emit(Task.Error(exception))
    }
}
