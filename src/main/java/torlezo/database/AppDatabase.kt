/*
 * Room database of the IPTV side: playlist files, channels, videos, Prem rows, event reminders and
 * counted background events. VIEWS is only SQL that makes channels and files aliases of
 * ChannelTable and LogTable; nothing in this class runs it.
 */
package torlezo.database

import androidx.room.Database
import androidx.room.RoomDatabase
import torlezo.database.sport.db.EventNotificationRoomDao
import torlezo.database.sport.db.EventNotificationRow

@Database(entities = [IpTvFile::class, ChannelItem::class, VideoItem::class, Prem::class, EventNotificationRow::class, BackgroundEventRow::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {
    abstract fun dbDao(): DbDao

    abstract fun eventsNotificationsDao(): EventNotificationRoomDao

    abstract fun backgroundEventDao(): BackgroundEventDao

    companion object {
        const val NAME = "iptv_database"

        /** Repository's SQL reads the tables as channels and files. */
        val VIEWS = listOf(
                "CREATE VIEW IF NOT EXISTS channels AS SELECT * FROM ChannelTable",
                "CREATE VIEW IF NOT EXISTS files AS SELECT * FROM LogTable"
        )
    }
}
