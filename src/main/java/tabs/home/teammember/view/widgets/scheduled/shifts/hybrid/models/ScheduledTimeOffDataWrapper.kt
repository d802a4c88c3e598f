/*
 * Wraps a ScheduledTimeOff so it can sit in a ScheduledEvent list together with a label. The id,
 * start, end and zone all delegate to the wrapped time off, so sorting and date parsing match it,
 * and the type is always TimeOff.
 */
package tabs.home.teammember.view.widgets.scheduled.shifts.hybrid.models

import tabs.home.teammember.view.widgets.scheduled.models.ScheduledEvent
import tabs.home.teammember.view.widgets.scheduled.models.ScheduledEventType
import tabs.home.teammember.view.widgets.scheduled.models.ScheduledTimeOff

/**
 * A time off of the upcoming events list with the date label it is shown with.
 */
data class ScheduledTimeOffDataWrapper(
    val timeOff: ScheduledTimeOff,
    val dateLabel: String
) : ScheduledEvent() {

    override val objectId: String
        get() = timeOff.objectId

    override val start: String
        get() = timeOff.start

    override val end: String
        get() = timeOff.end

    override fun getLocationTimeZoneId(): String = timeOff.getLocationTimeZoneId()

    override fun getScheduledEventType(): ScheduledEventType = ScheduledEventType.TimeOff
}
