/*
 * Room relation result: a LogTable row plus the ids of the channels whose fileId equals its id.
 */
package torlezo.database

import androidx.room.Embedded
import androidx.room.Ignore
import androidx.room.Relation

/**
 * A playlist file as the lists show it: the LogTable row and how many channels it holds. count is
 * settable, and -1224 marks an ad row.
 */
data class MenuDrawerItem(
        @Embedded
        var ipTvFile: IpTvFile,

        @Relation(parentColumn = "id", entityColumn = "fileId", entity = ChannelItem::class, projection = ["id"])
        var channelIds: List<Int> = emptyList()
) {
    /**
     * Not a column; set once from channelIds when the object is built and not kept in step with
     * it.
     */
    @Ignore
    var count: Int = channelIds.size
}
