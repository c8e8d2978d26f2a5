package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.peekfile

import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.data.PlaylistItemUI
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.data.Repository
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.data.Task
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.base.BaseListViewModel
import torlezo.database.ChannelItem
import torlezo.database.IpTvFile
import torlezo.database.IpTvFileWithGroups
import torlezo.database.MenuDrawerItem
import torlezo.database.VideoItem
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

@HiltViewModel
class PeekFileViewModel @Inject constructor(val repository: Repository) : BaseListViewModel() {

    /**
     * Pages hold 20 items, and the next page is requested when the list comes within 20 items of
     * the loaded end.
     */
    private val config = PagedList.Config.Builder()
            .setPageSize(20)
            .setPrefetchDistance(20)
            .build()

    /**
     * Holds an empty list until getAllData() starts collecting.
     */
    internal val _dataFlow = MutableStateFlow<List<MenuDrawerItem>>(emptyList())
    val dataFlow: StateFlow<List<MenuDrawerItem>> = _dataFlow

    companion object {
        private const val TAG = "PeekFileViewModel"
    }

    /**
     * Blank input and "%%" (a LIKE pattern matching everything) both use the unfiltered file
     * query. Any other text goes to the search query as is. Each read of this property builds a
     * new switchMap chain.
     */
    val files: LiveData<PagedList<MenuDrawerItem>>
        get() = query.switchMap { query ->
            if (query!!.isBlank() || query.isEmpty() || (query == "%%")) {
                LivePagedListBuilder(repository.getPagedFiles(), config)
                        .build()
            } else {
                LivePagedListBuilder(repository.getPagedFiles(query), config)
                        .build()
            }
        }

    fun getAllData() {
        // Each call starts another collector that lives until the ViewModel is cleared.
        viewModelScope.launch {
            // combine re-emits whenever either the playlist or the search text changes. An empty
            // search passes every item; otherwise titles are matched case-insensitively.
            repository.getPlayListFlow().combine(searchFlow) { items, search ->
                getAllDataFilter(items, search)
            }.flowOn(Dispatchers.IO).collect(GetAllDataCollector(this@PeekFileViewModel))
        }
    }

    fun getCurrentFile(): LiveData<IpTvFileWithGroups> = repository.getCurrentFile()

    fun getAllData(data: (List<MenuDrawerItem>) -> Unit) {
        viewModelScope.launch {
            val flow = repository.getPlayListFlow().combine(searchFlow) { items, search ->
                getAllDataValueFilter(items, search)
            }.flowOn(Dispatchers.IO)
            // Only the first combined value is taken, so the callback fires once and does not
            // follow later playlist or search changes.
            val mData = flow.first()
            // The callback is invoked from viewModelScope, so it runs on the main dispatcher
            // rather than on the IO context used upstream.
            viewModelScope.launch {
                getAllDataLaunch(data, mData)
            }
        }
    }

    fun setCurrentFile(fileid: Int) {
        viewModelScope.launch {
            repository.setCurrentFile(fileid, 0)
        }
    }

    /**
     * The returned LiveData emits Loading first, then Success or Error. Its block runs only while
     * observed. onSuccess runs before Success is emitted, so an exception thrown by it is reported
     * as Error.
     */
    fun parseFile(context: Context, path: String, url: String, title: String, onSuccess: (IpTvFile) -> Unit = {}): LiveData<Task<*>> {
        return liveData {
            parseFileSource(context, path, url, title, this@PeekFileViewModel, onSuccess)
        }
    }


    fun deleteSelectedFiles(currentList: List<PlaylistItemUI>): LiveData<Task<*>> {
        return liveData {
            deleteSelectedFilesBlock(repository, currentList)
        }
    }

    fun deleteSelectedFile(ipTvFile: IpTvFile): LiveData<Task<*>> {
        return liveData {
            emit(Task.Loading("Delete files ..."))
            try {
                val rows = repository.deleteFile(ipTvFile)
                emit(Task.Success("$rows file deleted successfully"))
            } catch (ex: Exception) {
                emit(Task.Error(ex))
                Log.e(TAG, "deleteSelectedFiles: ", ex)
            }
        }
    }

    fun deleteSelectedChannels(channelItem: ChannelItem): LiveData<Task<*>> {
        return liveData {
            emit(Task.Loading("Delete files ..."))
            try {
                val rows = repository.deleteChannel(channelItem)
                emit(Task.Success("$rows file deleted successfully"))
            } catch (ex: Exception) {
                emit(Task.Error(ex))
                Log.e(TAG, "deleteSelectedFiles: ", ex)
            }
        }
    }

    fun deleteSelectedRecordings(videoItem: VideoItem): LiveData<Task<*>> {
        return liveData {
            emit(Task.Loading("Delete files ..."))
            try {
                val rows = repository.deleteRecordingVideo(videoItem)
                emit(Task.Success("$rows files deleted successfully"))
            } catch (ex: Exception) {
                emit(Task.Error(ex))
            }
        }
    }

    fun renameSelectedFiles(ipTvFile: IpTvFile, title: String): LiveData<Task<*>> {
        return liveData {
            emit(Task.Loading("Update files ..."))
            try {
                // The stored row is reloaded by id, so only the title is taken from the caller and
                // the other fields come from the database.
                val file = repository.getFile(ipTvFile.id)
                file.title = title
                val count = repository.updateFile(file)
                emit(Task.Success("$count files updated successfully"))
            } catch (ex: Exception) {
                emit(Task.Error(ex))
                Log.e(TAG, "renameSelectedFiles: ", ex)
            }
        }
    }

    fun renameSelectedChannelFile(channelItem: ChannelItem, title: String): LiveData<Task<*>> {
        return liveData {
            renameSelectedChannelFile(channelItem, title, this@PeekFileViewModel)
        }
    }

    fun renameSelectedRecordings(videoItem: VideoItem, fileName: String): LiveData<Task<*>> {
        return liveData {
            renameSelectedRecordings(videoItem, fileName, this@PeekFileViewModel)
        }
    }
}
