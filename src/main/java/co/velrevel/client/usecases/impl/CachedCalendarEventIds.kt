package co.velrevel.client.usecases.impl

/**
 * The calendar events the app made, by the id of the shift each one shows (kept in the settings
 * as JSON).
 */
data class CachedCalendarEventIds(
    val map: Map<String, CalendarEvent>
)

/**
 * A calendar event the app made for a shift.
 */
data class CalendarEvent(
    val calendarEventId: Long,
    val shiftId: String
)
