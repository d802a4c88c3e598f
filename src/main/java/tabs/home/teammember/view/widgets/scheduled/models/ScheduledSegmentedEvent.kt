/*
 * Adds role segments and minute-of-day values to ScheduledEvent, computed from the zoned start and
 * end on each read. Example: a start at 09:30 local gives startMinuteOfTheDay 570, and an end just
 * past midnight gives a smaller endMinuteOfTheDay than the start.
 */
package tabs.home.teammember.view.widgets.scheduled.models

import co.velrevel.client.ui.shift.models.atom.MultiRoleItemModel
import org.threeten.bp.temporal.ChronoField

/**
 * An event of a schedule day made of role segments (a shift, or a part-day time off), drawn one
 * segment after the other.
 */
abstract class ScheduledSegmentedEvent : ScheduledEvent() {

    /**
     * The segments of the event, in the order they are drawn.
     */
    abstract val segments: List<MultiRoleItemModel>

    /**
     * Minutes from midnight to the start, in the location's zone.
     */
    val startMinuteOfTheDay: Long
        get() = getStartDate().getLong(ChronoField.MINUTE_OF_DAY)

    /**
     * Minutes from midnight to the end, in the location's zone.
     */
    val endMinuteOfTheDay: Long
        get() = getEndDate().getLong(ChronoField.MINUTE_OF_DAY)
}
