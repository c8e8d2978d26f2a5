/*
 * Room row in premium_table keeping a prIdNeeded flag per id, defaulting to true.
 */
package torlezo.database

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "premium_table")
data class Prem(
        @PrimaryKey
        var id: Int = 0,
        var prIdNeeded: Boolean = true
)
