/*
 * Room entity for one recorded video in VideoTable, with its thumbnail, data, duration and title
 * stored as strings. The two checkbox flags are view state only: Room ignores them and @Transient
 * keeps them out of serialization. They are left out of equals and hashCode but shown in toString.
 */
package torlezo.database

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity(tableName = "VideoTable")
data class VideoItem(
        @PrimaryKey(autoGenerate = true) var id: Int?,
        var thumbnail: String,
        var data: String,
        var duration: String,
        var title: String
) {
    @Ignore
    @Transient
    var isChecked = false

    @Ignore
    @Transient
    var isShowCheckbox = false

    override fun toString(): String {
        return "VideoItem(id=$id, thumbnail='$thumbnail', data='$data', duration='$duration', title='$title', isChecked=$isChecked, isShowCheckbox=$isShowCheckbox)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VideoItem) return false

        if (id != other.id) return false
        if (thumbnail != other.thumbnail) return false
        if (data != other.data) return false
        if (duration != other.duration) return false
        if (title != other.title) return false

        return true
    }

    override fun hashCode(): Int {
        // A null id hashes as 0, consistent with equals treating two null ids as equal.
        var result = id?.hashCode() ?: 0
        result = 31 * result + thumbnail.hashCode()
        result = 31 * result + data.hashCode()
        result = 31 * result + duration.hashCode()
        result = 31 * result + title.hashCode()
        return result
    }
}
