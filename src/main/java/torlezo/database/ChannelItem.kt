/*
 * Room entity for one channel row in ChannelTable, built on the playlist fields inherited from
 * M3UItem. Each row points at its playlist through fileId, and DbDao looks channels up by the
 * inherited streamURL and projects the inherited groupTitle through IpTvFileWithGroups. The two
 * checkbox flags are view state and take no part in equality.
 */
package torlezo.database

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "ChannelTable")
data class ChannelItem(
        @PrimaryKey(autoGenerate = true)
        val id: Int, // this is unique id for each channel item.
        val fileId: Int, // to which file id this item belongs to.
        var favorite: Boolean
) : M3UItem() {
    var isChecked = false
    var isShowCheckbox = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        // The superclass check compares all eight M3UItem fields, so two rows with equal ids but
        // different stream URLs are still unequal.
        if (!super.equals(other)) return false

        other as ChannelItem

        if (id != other.id) return false
        if (fileId != other.fileId) return false
        if (favorite != other.favorite) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + id
        result = 31 * result + fileId
        result = 31 * result + favorite.hashCode()
        return result
    }

    override fun toString(): String {
        return "ChannelItem(id=$id, fileId=$fileId, favorite=$favorite, isShowCheckbox=$isShowCheckbox, isChecked=$isChecked)"
    }

    companion object {
        /**
         * id 0 lets Room assign a fresh key on insert. Only name, stream URL, logo, group and type
         * are copied, so duration, dlnaExtras and plugin keep their defaults (0, null, null).
         */
        fun from(item: M3UItem, fileId: Int): ChannelItem {
            val ci = ChannelItem(
                    id = 0,
                    favorite = false,
                    fileId = fileId
            )

            ci.channelName = item.channelName
            ci.streamURL = item.streamURL
            ci.logoURL = item.logoURL
            ci.groupTitle = item.groupTitle
            ci.type = item.type
            return ci
        }
    }
}
