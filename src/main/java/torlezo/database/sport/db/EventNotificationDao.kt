/*
 * Contract for listing, fetching by id, bulk-inserting and deleting EventNotification records.
 */
package torlezo.database.sport.db

interface EventNotificationDao {
    fun getAll(): List<EventNotification>

    fun getById(eventId: Int): EventNotification

    fun insertAll(vararg event: EventNotification)

    fun delete(event: EventNotification)
}
