/*
 * Room data-access contract for playlist files in LogTable, their channels in ChannelTable and
 * recorded videos in VideoTable. At most one file is meant to have current = 1, and
 * setCurrentFileById keeps that by rewriting every row in one statement. The current-file queries
 * then follow whichever row holds the flag. Suspend and Flow/LiveData methods run off the caller's
 * thread. The plain-returning ones block, so they must not run on the main thread unless the
 * database allows it.
 */
package torlezo.database

import androidx.lifecycle.LiveData
import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.room.Transaction
import androidx.room.Update
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery
import kotlinx.coroutines.flow.Flow

@Dao
interface DbDao {
    /**
     * ABORT makes a conflicting insert fail with an exception. Otherwise the new row id is
     * returned.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    suspend fun insert(ipTvFile: IpTvFile): Long

    @Delete
    suspend fun deleteFiles(list: List<IpTvFile>): Int // returns how many rows get deleted.

    @Delete
    suspend fun deleteFile(ipTvFile: IpTvFile): Int  // returns how many rows get deleted.

    @Update
    suspend fun updateFile(ipTvFile: IpTvFile): Int // returns how many rows get updated.

    @Query("SELECT * FROM LogTable WHERE id = :fileId")
    fun getFile(fileId: Int): IpTvFile

    /**
     * The current file gets idx 0 and the others idx 1, so the current one is listed first, then
     * the rest by insertedOn, newest first.
     */
    @Query("SELECT * FROM (SELECT *, 0 as idx FROM LogTable WHERE current = 1 UNION  SELECT *, 1 as idx FROM LogTable WHERE current = 0) ORDER BY idx, insertedOn DESC")
    fun getPagedFiles(): DataSource.Factory<Int, MenuDrawerItem>

    /**
     * The caller supplies any % wildcards; a bare "news" matches only an exact file name. The
     * current file is not moved to the top here.
     */
    @Query("SELECT * FROM LogTable WHERE fileName LIKE :query ORDER BY insertedOn DESC")
    fun getPagedFiles(query: String): DataSource.Factory<Int, MenuDrawerItem>

    /**
     * Same current-first ordering as getPagedFiles, but sorted by lastModified and observed as
     * LiveData.
     */
    @Transaction
    @Query("SELECT * FROM (SELECT *, 0 as orderColumn FROM LogTable WHERE current = 1 UNION  SELECT *, 1 as orderColumn FROM LogTable WHERE current = 0) ORDER BY orderColumn, lastModified DESC")
    fun menuDrawerItems(): LiveData<List<MenuDrawerItem>>

    // Clears the previous current file and marks the given one as current.
    @Transaction
    @Query("UPDATE LogTable SET current = CASE WHEN id = :fileId THEN 1 ELSE 0 END")
    suspend fun setCurrentFileById(fileId: Int)

    /**
     * When no file is current, no row matches and nothing is emitted.
     */
    @Transaction
    @Query("SELECT * FROM LogTable WHERE current = 1")
    fun getCurrentFileWithGroups(): LiveData<IpTvFileWithGroups>

    @Transaction
    @Query("SELECT * FROM LogTable WHERE current = 1")
    fun getCurrentFileFlow(): Flow<IpTvFileWithGroups?>

    /**
     * observedEntities makes the Flow re-emit on ChannelTable and LogTable changes (another file
     * made current). The SQL text and its arguments come entirely from the caller.
     */
    @RawQuery(observedEntities = [ChannelItem::class, IpTvFile::class])
    fun getCurrentFileChannels(query: SupportSQLiteQuery): Flow<List<ChannelItem>>

    @Query("SELECT COUNT() FROM LogTable")
    fun getTotalPlaylistsCount(): Int

    @Query("SELECT * FROM LogTable")
    fun getPlayLists(): Flow<List<MenuDrawerItem>>

    /**
     * A URL shared by channels of several files returns one of them; null means no channel has
     * this URL.
     */
    @Query("SELECT * FROM ChannelTable WHERE streamURL = :url LIMIT 1")
    suspend fun findChannelByUrl(url: String): ChannelItem?

    @Transaction
    @RawQuery(observedEntities = [ChannelItem::class])
    fun getFavorites(query: SimpleSQLiteQuery): Flow<List<ChannelItem>>

    /**
     * Delete and update match rows by primary key, so an item whose id is not in the table changes
     * nothing.
     */
    @Delete
    suspend fun deleteChannel(channelItem: ChannelItem): Int

    @Update
    suspend fun update(channelItem: ChannelItem)

    /**
     * Returned ids follow the array order; a conflict on any item aborts the call.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    suspend fun insertAll(channelItems: Array<ChannelItem>): List<Long>

    @Update
    suspend fun updateChannels(channelItem: ChannelItem)

    @Update
    suspend fun updateRecordingVideo(videoItem: VideoItem)

    @Insert(onConflict = OnConflictStrategy.ABORT)
    fun insertRecordingVideo(videoItem: VideoItem): Long

    @Query("SELECT * FROM VideoTable")
    fun getRecordingVideoLiveData(): LiveData<List<VideoItem>>

    @Delete
    suspend fun deleteRecordingVideo(videoItem: VideoItem): Int

    @Query("SELECT * from VideoTable")
    fun getRecordingVideo(): List<VideoItem>

    /**
     * Returns every channel row of one file, for example all rows with fileId 3.
     */
    @Query("SELECT * FROM ChannelTable WHERE fileId = :id")
    suspend fun getFileChannelsById(id: Int): List<ChannelItem>
}
