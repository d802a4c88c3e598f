/*
 * Base for shift and time off rows. Subclasses supply the id, the ISO start and end strings, the
 * zone id and the type. This class parses the strings into ZonedDateTimes in that zone and orders
 * events by start instant. The dates are parsed again on every call, including in every
 * comparison.
 */
package tabs.home.teammember.view.widgets.scheduled.models

import co.velrevel.client.utils.constants.Constants
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeParseException

/**
 * Something on the user's timeline (a shift or a time off): its id, its start and end as ISO
 * date-times, and the zone of its location, in which its dates are read. Events sort by start.
 */
abstract class ScheduledEvent : Comparable<ScheduledEvent> {

    abstract val objectId: String

    abstract val start: String

    abstract val end: String

    abstract fun getLocationTimeZoneId(): String

    abstract fun getScheduledEventType(): ScheduledEventType

    /**
     * The start in the location's zone.
     */
    fun getStartDate(): ZonedDateTime = parse(start)

    /**
     * The end in the location's zone.
     */
    fun getEndDate(): ZonedDateTime = parse(end)

    /**
     * Compares instants, so events in different zones order by real time, and equal starts compare
     * as 0.
     */
    override fun compareTo(other: ScheduledEvent): Int =
        getStartDate().toInstant().compareTo(other.getStartDate().toInstant())

    /**
     * Tries the main ISO formatter first, then the alternate one. If both fail, the second
     * DateTimeParseException propagates, and ZoneId.of throws on an invalid zone id.
     */
    private fun parse(dateTime: String): ZonedDateTime {
        val parsed = try {
            ZonedDateTime.parse(dateTime, Constants.ISO_DATE_TIME_FORMATTER)
        } catch (e: DateTimeParseException) {
            ZonedDateTime.parse(dateTime, Constants.ISO_DATE_TIME_FORMATTER_ALTER)
        }
        return parsed.withZoneSameInstant(ZoneId.of(getLocationTimeZoneId()))
    }
}
