/*
 * Room backing for EventNotificationDao: its methods read and write EventNotification values
 * against the EventNotificationRow table by matching column names, and eid as the primary key
 * allows one row per event.
 */
package torlezo.database.sport.db

import androidx.room.Dao
import androidx.room.Entity
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.PrimaryKey
import androidx.room.Query

/** The table of the event reminders: one row per event, the columns of [EventNotification]. */
@Entity(tableName = "EventNotificationTable")
data class EventNotificationRow(
    @PrimaryKey val eid: Int,
    val eventTitle: String?,
    val leagueName: String?,
    val dateTime: String?,
    val time: Int,
    val leagueId: Int,
    val sportId: Int,
)

/** [EventNotificationDao] over [EventNotificationRow]; a new reminder for an event replaces the old one. */
@Dao
interface EventNotificationRoomDao : EventNotificationDao {
    @Query("SELECT * FROM EventNotificationTable")
    override fun getAll(): List<EventNotification>

    /**
     * eid is the primary key, so at most one row matches.
     */
    @Query("SELECT * FROM EventNotificationTable WHERE eid = :eventId")
    override fun getById(eventId: Int): EventNotification

    /**
     * entity names the table, since EventNotification is not itself an entity; its fields must
     * match the row's columns.
     */
    @Insert(entity = EventNotificationRow::class, onConflict = OnConflictStrategy.REPLACE)
    override fun insertAll(vararg event: EventNotification)

    @Query("DELETE FROM EventNotificationTable WHERE eid = :eventId")
    fun deleteById(eventId: Int)

    /** By the event alone: the reminder's other values may be older than the caller's. */
    override fun delete(event: EventNotification) = deleteById(event.eid)
}
