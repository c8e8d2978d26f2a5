/*
 * Joins a LogTable row to the distinct groupTitle values of its ChannelTable rows, matched by
 * fileId.
 */
package torlezo.database

import androidx.room.Embedded
import androidx.room.Relation

class IpTvFileWithGroups(
        @Embedded
        var ipTvFile: IpTvFile,

        @Relation(parentColumn = "id", entityColumn = "fileId", entity = ChannelItem::class, projection = ["groupTitle"])
        var groups: Set<String>
)
