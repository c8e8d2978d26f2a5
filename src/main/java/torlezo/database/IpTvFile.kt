/*
 * Room entity for one imported playlist in LogTable, also mapped to JSON through Gson. Column
 * names and JSON keys differ from the property names, so title is stored as fileName and read from
 * JSON key "title". fromFile builds a new, not-yet-current row from a file on disk; DbDao later
 * marks one row current. The checked flag is only UI selection state.
 */
package torlezo.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import java.io.File
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date

@Entity(tableName = "LogTable")
data class IpTvFile(
        @PrimaryKey(autoGenerate = true)
        var id: Int,
        @ColumnInfo("fileName")
        @SerializedName("title") var title: String,
        @ColumnInfo("filePath")
        @SerializedName("path") val path: String,
        @ColumnInfo("insertedOn")
        @SerializedName("insertedOn") val insertedOn: String,
        @ColumnInfo("lastModified")
        @SerializedName("lastModified") var lastModified: String,
        @ColumnInfo("current")
        @SerializedName("current") var current: Boolean, // whether this file is the currently active one.
        @ColumnInfo("fileUrl")
        @SerializedName("url") var url: String?
) {

    /**
     * Not stored by Room and left out of equals and hashCode, so ticking a file does not make it a
     * different item.
     */
    @Ignore
    var checked: Boolean = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IpTvFile) return false

        if (id != other.id) return false
        if (title != other.title) return false
        if (path != other.path) return false
        if (insertedOn != other.insertedOn) return false
        if (lastModified != other.lastModified) return false
        if (current != other.current) return false
        // All seven stored fields must match, including current, so the same file before and after
        // being made current compares unequal.
        if (url != other.url) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + path.hashCode()
        result = 31 * result + insertedOn.hashCode()
        result = 31 * result + lastModified.hashCode()
        result = 31 * result + current.hashCode()
        result = 31 * result + (url?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "IpTvFile(id=$id, title=$title, path=$path, insertedOn=$insertedOn, lastModified=$lastModified, current=$current, url=$url)"
    }


    companion object {
        /**
         * Both dates use the default-locale date-only format, so they carry no time of day.
         * File.lastModified gives 0 for a missing file, which formats as the epoch date. id 0 lets
         * Room assign the key on insert, and current starts false.
         */
        fun fromFile(file: File, url: String, title: String): IpTvFile {
            val df: DateFormat = SimpleDateFormat.getDateInstance(SimpleDateFormat.DEFAULT)
            val path = file.path
            val lastModified = file.lastModified()
            val lastModifiedDate = df.format(Date(lastModified))
            val insertedOn = df.format(Date())

            return IpTvFile(
                    id = 0,
                    title = title,
                    path = path,
                    insertedOn = insertedOn,
                    lastModified = lastModifiedDate,
                    current = false,
                    url = url
            )
        }
    }
}
