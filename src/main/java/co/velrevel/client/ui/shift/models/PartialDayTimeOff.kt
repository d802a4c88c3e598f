/*
 * Exposes a partial-day time off through the ScheduledSegmentedEvent interface that the day views
 * draw, mapping its own fields onto start, end, segments, id and zone. @Parcelize generates the
 * parcel code from the constructor properties.
 */
package co.velrevel.client.ui.shift.models

import android.os.Parcelable
import co.velrevel.client.ui.shift.models.atom.MultiRoleItemModel
import kotlinx.parcelize.Parcelize
import tabs.home.teammember.view.widgets.scheduled.models.ScheduledEventType
import tabs.home.teammember.view.widgets.scheduled.models.ScheduledSegmentedEvent

/**
 * A time off that takes part of a day, drawn among the day's shifts as one segment; its dates are
 * ISO date-times read in the location's zone.
 */
@Parcelize
data class PartialDayTimeOff(
    val shiftRolesModels: List<MultiRoleItemModel>,
    val scheduledShiftStartDate: String,
    val scheduledShiftFinishDate: String,
    val businessKeyLocationTimeZone: String,
    val id: String
) : ScheduledSegmentedEvent(), Parcelable {

    /**
     * Marks the event as a time off, so code that switches on the event type can tell it apart
     * from shifts.
     */
    override fun getScheduledEventType() = ScheduledEventType.TimeOff

    override val objectId: String
        get() = id

    override val start: String
        get() = scheduledShiftStartDate

    override val end: String
        get() = scheduledShiftFinishDate

    override val segments: List<MultiRoleItemModel>
        get() = shiftRolesModels

    override fun getLocationTimeZoneId(): String = businessKeyLocationTimeZone
}
