/*
 * Plain holder for one playlist entry: name, stream and logo URLs, group, type and extras.
 * ChannelItem extends it to store entries as Room rows. isEmpty flags entries that cannot be
 * played for lack of a name or URL. Equality and hashing cover all eight fields, with nulls
 * allowed.
 */
package torlezo.database

import android.text.TextUtils

open class M3UItem {
    var channelName: String? = null
    var duration = 0
    var streamURL: String? = null
    var logoURL: String? = null
    var groupTitle: String? = null
    var type: String? = null
    var dlnaExtras: String? = null
    var plugin: String? = null

    constructor() {}

    /**
     * True when either value is null or "". For example, an entry with a name but streamURL ""
     * counts as empty.
     */
    val isEmpty: Boolean
        get() = TextUtils.isEmpty(channelName) || TextUtils.isEmpty(streamURL)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes means a plain M3UItem never equals a ChannelItem, even with
        // identical fields.
        if (javaClass != other?.javaClass) return false

        other as M3UItem

        if (channelName != other.channelName) return false
        if (duration != other.duration) return false
        if (streamURL != other.streamURL) return false
        if (logoURL != other.logoURL) return false
        if (groupTitle != other.groupTitle) return false
        if (type != other.type) return false
        if (dlnaExtras != other.dlnaExtras) return false
        if (plugin != other.plugin) return false

        return true
    }

    override fun hashCode(): Int {
        // Null fields hash as 0, matching equals, which treats two nulls as equal.
        var result = channelName?.hashCode() ?: 0
        result = 31 * result + duration
        result = 31 * result + (streamURL?.hashCode() ?: 0)
        result = 31 * result + (logoURL?.hashCode() ?: 0)
        result = 31 * result + (groupTitle?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (dlnaExtras?.hashCode() ?: 0)
        result = 31 * result + (plugin?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "M3UItem(channelName=$channelName, duration=$duration, streamURL=$streamURL, logoURL=$logoURL, groupTitle=$groupTitle, type=$type, dlnaExtras=$dlnaExtras, plugin=$plugin)"
    }
}
