/*
 * Wraps the DbDao so callers reach channels, playlist files and recorded videos through one
 * object. Some writes switch to the IO dispatcher themselves, while reads hand back the dao's
 * LiveData, Flow or paging factory unchanged for the caller to observe. Home and favorite channel
 * lists are built as raw SQL: the sort clause is pasted into the text and search terms are bound
 * as parameters. Favorite state is read and toggled by looking a channel up by its stream URL.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.data

import android.util.Log

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.paging.DataSource
import androidx.sqlite.db.SimpleSQLiteQuery

import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.base.BaseChannelsAdapter
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.main.favfragment.FavoriteViewModel

import torlezo.database.ChannelItem
import torlezo.database.DbDao
import torlezo.database.IpTvFile
import torlezo.database.IpTvFileWithGroups
import torlezo.database.MenuDrawerItem
import torlezo.database.VideoItem

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

class Repository(private val dao: DbDao) {

    suspend fun updateChannel(channelItem: ChannelItem) {
        // Runs the update on the IO dispatcher, so a caller on the main thread only suspends
        // instead of blocking.
        withContext(Dispatchers.IO) {
            dao.update(channelItem)
        }
    }

    fun getMenuDrawerItems() = dao.menuDrawerItems()

    // Waits before marking the file as current.
    suspend fun setCurrentFile(fileId: Int, wait: Long = 1000L) {
        withContext(Dispatchers.IO) {
            // The pause happens inside the IO context, so the caller stays suspended for the full
            // wait (1000 ms by default) before the flag is set; a wait of 0 sets it at once.
            delay(wait)
            dao.setCurrentFileById(fileId)
        }
    }

    fun getCurrentFile(): LiveData<IpTvFileWithGroups> {
        Log.d("TAG", "getCurrentFile1: ")
        // LiveData form of the same row that getCurrentFileFlow exposes as a nullable Flow.
        return dao.getCurrentFileWithGroups()

    }

    fun getCurrentFileFlow(): Flow<IpTvFileWithGroups?> {
        Log.d("TAG", "getCurrentFile1: ")
        return dao.getCurrentFileFlow()

    }

    fun getPlayListFlow(): Flow<List<MenuDrawerItem>> = dao.getPlayLists()
    fun getPlayListsCount(): Int = dao.getTotalPlaylistsCount()
    fun getPagedFiles(): DataSource.Factory<Int, MenuDrawerItem> =
        dao.getPagedFiles()

    fun getPagedFiles(
       query:String
    ): DataSource.Factory<Int, MenuDrawerItem> =
        dao.getPagedFiles(query)

    suspend fun insert(ipTvFile: IpTvFile): Long = dao.insert(ipTvFile)
    suspend fun updateFile(ipTvFile: IpTvFile) = dao.updateFile(ipTvFile)
    fun insertRecordingVideo(videoItem: VideoItem) = dao.insertRecordingVideo(videoItem)
    fun getRecordingVideoList() = dao.getRecordingVideo()
    fun getRecordingVideoListLiveData() = dao.getRecordingVideoLiveData()
    fun getFile(fileId: Int) = dao.getFile(fileId)
    suspend fun insertAll(channels: List<ChannelItem>): List<Long> =
        dao.insertAll(channels.toTypedArray())


    fun getHomeChannels(order: String): Flow<List<ChannelItem>> {
        // Joins channels to their file and keeps only rows whose file has current == 1, capped at
        // 10000 rows; order goes into ORDER BY as raw text, so it must be valid SQL over the ch
        // alias, e.g. "ch.channelName ASC".
        return dao.getCurrentFileChannels(
            SimpleSQLiteQuery(
                "SELECT ch.id, ch.favorite, ch.fileId, ch.channelName, ch.duration, ch.streamURL, ch.logoURL," +
                        " ch.groupTitle, ch.type, ch.dlnaExtras, ch.plugin FROM channels  ch INNER JOIN files pl " +
                        "WHERE ch.fileId==pl.id " +
                        "AND pl.current == 1 " +
                        "ORDER by $order " +
                        "limit 10000;"
            )
        )
    }

    fun getHomeChannels(query: String, order: String): Flow<List<ChannelItem>> {
        // The same query is bound to both LIKE placeholders, so wildcards must come from the
        // caller: "%news%" matches a name or group containing news, while "news" matches only that
        // exact text. This overload has no row limit.
        return dao.getCurrentFileChannels(
            SimpleSQLiteQuery(
                "SELECT ch.id, ch.favorite, ch.fileId, ch.channelName, ch.duration, ch.streamURL, ch.logoURL," +
                        " ch.groupTitle, ch.type, ch.dlnaExtras, ch.plugin FROM channels  ch INNER JOIN files pl " +
                        "WHERE ch.fileId==pl.id " +
                        "AND pl.current == 1 " +
                        "AND ( ch.channelName LIKE ? " +
                        "OR ch.groupTitle LIKE ? " +
                        ") ORDER by " + order,
                arrayOf<Any?>(query, query)
            )
        )
    }

    fun getFavoritesChannels(order: String): Flow<List<ChannelItem>> {
        // Returns favorites from every file, not only the current one.
        return dao.getFavorites(
            SimpleSQLiteQuery(
                "SELECT * FROM channels ch WHERE favorite==1 " +
                        "order by $order"
            )
        )
    }

    fun getFavoritesChannels(query: String, order: String): Flow<List<ChannelItem>> {
        return try {
            dao.getFavorites(
                SimpleSQLiteQuery(
                    "SELECT * FROM channels ch WHERE ch.favorite==1 " +
                            "AND (ch.channelName LIKE ? " +
                            "OR ch.groupTitle LIKE ?) " +
                            "order by " + order,
                    arrayOf<Any?>(query, query)
                )
            )
        } catch (e: Exception) {
            // Only an exception thrown while building the query lands here; it falls back to the
            // unfiltered favorites with the same order. Errors raised later while the Flow is
            // collected are not caught.
            getFavoritesChannels(order)
        }
    }

    fun renameChannel(
        adapter: BaseChannelsAdapter,
        channelItem: ChannelItem,
        position: Int,
        fileName: String,
        viewModel: FavoriteViewModel,
        lifecycleOwner: LifecycleOwner
    ) {
        // The copy is shallow, so renaming the element also changes the item the adapter already
        // holds; the row is redrawn each time the returned LiveData emits while lifecycleOwner is
        // active.
        val channelList = ArrayList(adapter.currentList)
        channelList[position].channelName = fileName
        viewModel.renameFavouriteChannel(channelItem, fileName)
            .observe(lifecycleOwner,
                { _ ->
                    adapter.notifyItemChanged(position)
                }
            )
    }

    fun getLink(ipTvFile: IpTvFile): String {
        // Throws NullPointerException when the file has no url.
        return ipTvFile.url!!
    }


    suspend fun deleteFiles(files: List<IpTvFile>): Int {
        return dao.deleteFiles(files)
    }

    suspend fun deleteFile(ipTvFile: IpTvFile) = dao.deleteFile(ipTvFile)
    suspend fun deleteRecordingVideo(videoItem: VideoItem) = dao.deleteRecordingVideo(videoItem)
    suspend fun updateRecordingVideo(videoItem: VideoItem) = dao.updateRecordingVideo(videoItem)

    suspend fun deleteChannel(channelItem: ChannelItem) = dao.deleteChannel(channelItem)
    suspend fun updateChannels(channelItem: ChannelItem) = dao.updateChannels(channelItem)
    suspend fun getFileChannelsById(fileId: Int) = dao.getFileChannelsById(fileId)


    suspend fun changeChannelFavorite(url: String, checked: Boolean) =
        withContext(Dispatchers.IO) {
            // With no channel for that URL nothing is written and the call returns null; otherwise
            // it returns what dao.update returns.
            val channelItem = dao.findChannelByUrl(url)?.apply {
                favorite = checked
            }
            channelItem?.let {
                dao.update(it)
            }
        }

    suspend fun isChannelFavorite(url: String): Boolean? {
        return withContext(Dispatchers.IO) {
            // Returns null when no channel matches the URL, which callers can tell apart from
            // false.
            dao.findChannelByUrl(url)?.favorite
        }
    }

}
