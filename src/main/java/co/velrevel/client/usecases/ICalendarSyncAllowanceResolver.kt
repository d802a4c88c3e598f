/*
 * A single query whose int result is either a device calendar id or the -1 sentinel.
 */
package co.velrevel.client.usecases

/**
 * The device calendar the user picked for the shifts, or -1 when the user keeps shifts out of
 * the calendar.
 */
interface ICalendarSyncAllowanceResolver {

    fun getSelectedCalendarId(): Int
}
