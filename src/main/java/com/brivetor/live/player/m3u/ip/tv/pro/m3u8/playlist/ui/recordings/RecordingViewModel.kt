/*
 * Serves recorded videos from the repository to the recordings screen and runs delete and rename
 * as LiveData streams of Task states. Each action first emits Loading, then emits Success with a
 * message, or Error with the caught exception.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.recordings

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.data.Repository
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.data.Task
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.base.BaseListViewModel
import torlezo.database.VideoItem
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class RecordingViewModel @Inject constructor(
    private val repository: Repository
) : BaseListViewModel() {

    /**
     * Fetched once when the ViewModel is built, so every call to getRecordingVideoListLiveData
     * returns this same instance.
     */
    private val recordingVideoListLiveData = repository.getRecordingVideoListLiveData()

    fun getRecordingVideoList() = repository.getRecordingVideoList()

    fun getRecordingVideoListLiveData(): LiveData<List<VideoItem>> = recordingVideoListLiveData

    fun deleteSelectedFiles(videoItem: VideoItem) = liveData<Task<*>> {
        // Emitted before the repository call so observers can show progress while the work runs.
        emit(Task.Loading("Delete files ..."))
        try {
            val res = repository.deleteRecordingVideo(videoItem)
            // The repository result is interpolated as it is, so a result of 3 reads "3 files
            // deleted successfully".
            emit(Task.Success("${res} files deleted successfully"))
        } catch (e: Exception) {
            emit(Task.Error(e))
            Log.e(TAG, "deleteSelectedFiles: ", e)
        }
    }

    fun renameRecordingVideo(videoItem: VideoItem,fileName: String) = liveData<Task<*>> {
        emit(Task.Loading("Rename file ..."))
        try {
            // The title is set on the caller's object before the update, so if the update throws,
            // that object still holds the new name.
            videoItem.title = fileName
            Log.d("LOG", "File renamed...")
            repository.updateRecordingVideo(videoItem)
            emit(Task.Success("1 file renamed successfully"))
        } catch (e: Exception) {
            emit(Task.Error(e))
            Log.e(TAG, "renameSelectedFiles: ",e )
        }
    }

    companion object {
        private const val TAG = "PeekFileViewModel"
    }
}
