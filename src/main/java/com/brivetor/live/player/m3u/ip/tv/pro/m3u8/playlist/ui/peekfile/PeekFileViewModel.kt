/*
 * A Hilt view model for a playlist-file screen. It exposes stored playlist files in two ways: a
 * paged LiveData driven by the query inherited from BaseListViewModel, or a StateFlow and a
 * one-shot callback fed by combining the repository's playlist flow with the inherited searchFlow.
 * It also imports M3U files: parse from disk, insert a file row, convert entries to channel rows
 * with progress, insert them, then make the new file current. Every delete, rename and import
 * returns a liveData block that emits Task.Loading first, then Success or Error, and it runs only
 * while the result is observed.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.peekfile

import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.data.PlaylistItemUI
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.data.Repository
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.data.Task
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.base.BaseListViewModel
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.R
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.parser.M3UKtParser
import torlezo.database.ChannelItem
import torlezo.database.IpTvFile
import torlezo.database.IpTvFileWithGroups
import torlezo.database.MenuDrawerItem
import torlezo.database.VideoItem
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

@HiltViewModel
class PeekFileViewModel @Inject constructor(val repository: Repository) : BaseListViewModel() {

    /**
     * Pages hold 20 items, and the next page is requested once the list gets within 20 items of
     * the loaded edge.
     */
    private val config = PagedList.Config.Builder()
            .setPageSize(20)
            .setPrefetchDistance(20)
            .build()

    /**
     * Holds the latest filtered list written by getAllData(); it stays empty until the first
     * combined emission arrives.
     */
    private val _dataFlow = MutableStateFlow<List<MenuDrawerItem>>(emptyList())
    val dataFlow: StateFlow<List<MenuDrawerItem>> = _dataFlow

    companion object {
        private const val TAG = "PeekFileViewModel"
    }

    /**
     * The getter builds a new switchMap on every read, so each access returns a separate LiveData
     * that callers should observe once. The query must not emit null because of the !! below. A
     * blank query or "%%" selects the unfiltered paged source, and any other text goes to the
     * filtered one.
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

    /**
     * Each call starts another collector in viewModelScope that keeps writing to _dataFlow until
     * the view model is cleared, so calling this repeatedly stacks collectors.
     */
    fun getAllData() {
        viewModelScope.launch {
            // combine re-emits whenever either the playlist or the search text changes. An empty
            // search passes every item; otherwise titles are matched case-insensitively.
            repository.getPlayListFlow().combine(searchFlow) { items, search ->
                getAllDataFilter(items, search)
            }.flowOn(Dispatchers.IO).collect(GetAllDataCollector())
        }
    }

    // Case-insensitive title filter; an empty filter keeps the whole list.
    private suspend fun getAllDataFilter(list: List<MenuDrawerItem>, filterValue: String) =
        filterValue.lowercase(Locale.getDefault()).run {
            // The test uses the original filterValue, but contains() ignores case, so "News" still
            // matches "World NEWS HD". A single space is not "" and filters to titles containing a
            // space.
            if (filterValue != "") list.filter {
                it.ipTvFile.title.contains(this, true)
            } else list
        }

    /**
     * Forwards each filtered list into the StateFlow; a list equal to the current value causes no
     * new emission.
     */
    private inner class GetAllDataCollector : FlowCollector<List<MenuDrawerItem>> {
        override suspend fun emit(value: List<MenuDrawerItem>) {
            _dataFlow.value = value
        }
    }

    fun getCurrentFile(): LiveData<IpTvFileWithGroups> = repository.getCurrentFile()

    /**
     * One-shot variant: first() takes only the first combined value and then cancels the upstream
     * flows. The callback then runs in viewModelScope, which means on the main thread, so it can
     * touch views.
     */
    fun getAllData(data: (List<MenuDrawerItem>) -> Unit) {
        viewModelScope.launch {
            val flow = repository.getPlayListFlow().combine(searchFlow) { items, search ->
                getAllDataValueFilter(items, search)
            }.flowOn(Dispatchers.IO)
            val items = flow.first()
            viewModelScope.launch {
                getAllDataLaunch(data, items)
            }
        }
    }

    // Case-insensitive title filter; an empty filter keeps the whole list.
    private suspend fun getAllDataValueFilter(list: List<MenuDrawerItem>, filterValue: String) =
        filterValue.lowercase(Locale.getDefault()).run {
            if (filterValue != "") list.filter {
                it.ipTvFile.title.contains(this, true)
            } else list
        }

    private suspend fun getAllDataLaunch(data : (List<MenuDrawerItem>) -> Unit, value: List<MenuDrawerItem>) {
        data(value)
    }

    /**
     * The id is passed to the repository together with a fixed 0 as its second argument.
     */
    fun setCurrentFile(fileId: Int) {
        viewModelScope.launch {
            repository.setCurrentFile(fileId, 0)
        }
    }

    /**
     * onSuccess defaults to a no-op. The liveData builder cancels the block if observers stay away
     * past its timeout.
     */
    fun parseFile(context: Context, path: String, url: String, title: String, onSuccess: (IpTvFile) -> Unit = {}): LiveData<Task<*>> {
        return liveData {
            parseFileSource(context, path, url, title, onSuccess)
        }
    }

    private val ParseFileIgnore = fun(it: IpTvFile) {}

    /**
     * Failures are checked in this order: missing file, unparsable or empty playlist, failed
     * insert. Each emits a single Error and stops before any channel is written.
     */
    private suspend fun LiveDataScope<Task<*>>.parseFileSource(
        context: Context,
        path: String,
        url: String,
        title: String,
        onSuccess: (IpTvFile) -> Unit
    ) {
        emit(Task.Loading(context.getString(R.string.parsing_start)))
        val file = File(path)
        if (!file.exists()) {
            emit(Task.Error(Exception(context.getString(R.string.file_not_found))))
            return
        }
        try {
            val playlist = M3UKtParser.loadFile(path)
            // A null result and a playlist with no items are reported the same way, and no file
            // row is created for either.
            if (null == playlist || playlist.items.isEmpty()) {
                emit(Task.Error(Exception(context.getString(R.string.file_empty_or_not_supported))))
                return
            }
            val ipTvFile = IpTvFile.fromFile(
                file,
                url,
                title
            )
            // The returned id becomes the owning file id of every channel, so a non-positive id
            // aborts before any channel is built.
            val id = repository.insert(ipTvFile)
            if (id <= 0) {
                emit(Task.Error(Exception(context.getString(R.string.filed_to_insert_file))))
                return
            }
            val allChannels = playlist.items
            val size = allChannels.size
            val channelList = mutableListOf<ChannelItem>()
            // Strictly more than 10000 entries skips both the delay and the progress emissions;
            // exactly 10000 takes the slower branch below.
            if (size > 10000) {
                // Large playlists are converted without per-item progress updates
                for (channel in allChannels) {
                    // Null entries and entries without a channel name are dropped silently.
                    if (channel?.channelName == null) continue
                    channelList.add(ChannelItem.from(channel, id.toInt()))
                }
            } else {
                // Sizes 3000 to 9999 wait 1 ms per item, and smaller sizes, as well as exactly
                // 10000, wait 2 ms. For example, 5000 items add at least 5 s in total.
                val delayMS: Long = when (size) {
                    in 3000 until 10000 -> 1L
                    else -> 2L
                }
                allChannels.forEachIndexed { index, channel ->
                    val channelName: String = channel?.channelName ?: return@forEachIndexed
                    channelList.add(ChannelItem.from(channel, id.toInt()))
                    delay(delayMS)
                    // Progress is integer percent over all entries, counting skipped ones, so 250
                    // entries at index 124 gives 49 and the last entry gives 99, never 100. With
                    // at most 10000 entries, index*100 stays far below Int overflow.
                    emit(Task.Loading(channelName, (index * 100) / size))
                }
            }
            val list = repository.insertAll(channelList)
            // The new file becomes current only after its channels are stored, and onSuccess runs
            // before the Success task is emitted.
            repository.setCurrentFile(id.toInt(), 0L)
            onSuccess.invoke(ipTvFile)
            emit(Task.Success("${list.size} ${context.getString(R.string.channels_added_successfully)}"))
        } catch (e: Exception) {
            emit(Task.Error(e))
            Log.e(TAG, "parseFile: ", e)
        }
    }


    fun deleteSelectedFiles(currentList: List<PlaylistItemUI>): LiveData<Task<*>> {
        return liveData {
            deleteSelectedFilesBlock(currentList)
        }
    }

    private suspend fun LiveDataScope<Task<*>>.deleteSelectedFilesBlock(currentList: List<PlaylistItemUI>) {
        emit(Task.Loading("Delete files ..."))
        try {
            // Only rows whose underlying file is checked are collected; unchecked rows are
            // ignored.
            val files = currentList.filter { it.menuDrawerItem.ipTvFile.checked }.mapTo(ArrayList()) { it.menuDrawerItem.ipTvFile }
            if (files.isNotEmpty()) {
                val count = repository.deleteFiles(files)
                emit(Task.Success("$count files deleted successfully"))
            } else {
                // An empty selection is reported as Success, not Error, so observers see no
                // failure.
                emit(Task.Success("No files selected!"))
            }
        }catch (e : Exception) {
            emit(Task.Error(e))
            Log.e(TAG, "deleteSelectedFiles: ", e)
        }
    }

    /**
     * Deletes a single file and reports the row count returned by the repository.
     */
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

    /**
     * Deletes one channel through the repository, with the same Loading, Success and Error
     * pattern.
     */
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

    /**
     * Unlike the other deletes, a failure here is emitted but not logged.
     */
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

    /**
     * The row is reloaded by id and the reloaded copy is renamed, so the ipTvFile passed in is
     * left unchanged.
     */
    fun renameSelectedFiles(ipTvFile: IpTvFile, title: String): LiveData<Task<*>> {
        return liveData {
            emit(Task.Loading("Update files ..."))
            try {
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
            // Inside the block this call resolves to the private LiveDataScope extension of the
            // same name, not back to this public function.
            renameSelectedChannelFile(channelItem, title)
        }
    }

    private suspend fun LiveDataScope<Task<*>>.renameSelectedChannelFile(channelItem: ChannelItem, title: String) {
        emit(Task.Loading("Rename file ..."))
        try {
            // The caller's object is renamed before the update runs, so it keeps the new name even
            // if updateChannels throws.
            channelItem.channelName = title
            Log.d("LOG", "File renamed...")
            repository.updateChannels(channelItem)
            emit(Task.Success("${Unit} file renamed successfully"))
        } catch (exception: Exception) {
            emit(Task.Error(exception))
        }
    }

    fun renameSelectedRecordings(videoItem: VideoItem, fileName: String): LiveData<Task<*>> {
        return liveData {
            renameSelectedRecordings(videoItem, fileName)
        }
    }

    /**
     * Same flow as the channel rename: the passed VideoItem is mutated first, then written through
     * the repository.
     */
    private suspend fun LiveDataScope<Task<*>>.renameSelectedRecordings(videoItem: VideoItem, fileName: String) {
        emit(Task.Loading("Rename file ..."))
        try {
            videoItem.title = fileName
            Log.d("LOG", "File renamed...")
            repository.updateRecordingVideo(videoItem)
            emit(Task.Success("${Unit} file renamed successfully"))
        } catch (exception: Exception) {
            emit(Task.Error(exception))
        }
    }
}
