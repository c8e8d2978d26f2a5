/*
 * Room-style entity holding only a single integer event id.
 */
package torlezo.database

data class BackgroundEventEntity(val eventId: Int)
