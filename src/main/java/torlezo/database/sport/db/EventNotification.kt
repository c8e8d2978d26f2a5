/*
 * Serializable event-notification record; leagueId and sportId default to 0 when not passed.
 */
package torlezo.database.sport.db

import java.io.Serializable

data class EventNotification(
    val eid: Int,
    val eventTitle: String?,
    val leagueName: String?,
    val dateTime: String?,
    val time: Int,

    val leagueId: Int = 0,
    val sportId: Int = 0,
) : Serializable
