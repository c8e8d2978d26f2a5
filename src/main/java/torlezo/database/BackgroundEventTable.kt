/*
 * Room table and DAO for the event ids the new-events check has seen; BackgroundEventEntity values
 * are mapped onto the single eventId column.
 */
package torlezo.database

import androidx.room.Dao
import androidx.room.Entity
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.PrimaryKey
import androidx.room.Query

/** The events the new-events check has already counted, one row per [BackgroundEventEntity]. */
@Entity(tableName = "BackgroundEventTable")
data class BackgroundEventRow(@PrimaryKey val eventId: Int)

@Dao
interface BackgroundEventDao {
    @Query("SELECT * FROM BackgroundEventTable")
    fun getAll(): List<BackgroundEventEntity>

    /**
     * IGNORE skips ids already stored instead of failing.
     */
    @Insert(entity = BackgroundEventRow::class, onConflict = OnConflictStrategy.IGNORE)
    fun insertAll(events: List<BackgroundEventEntity>)
}
