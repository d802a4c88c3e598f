/*
 * Holds everything the week view draws for one day and makes it parcelable by hand. The event list
 * and the time off list are written with writeList and read back with readArrayList using this
 * class's class loader, so each element returns as its own concrete class. Booleans travel as 1 or
 * 0 ints. Fields are written and read in one fixed order, which both sides must keep when a field
 * is added.
 */
package co.velrevel.client.ui.shift.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import co.velrevel.client.R
import tabs.home.teammember.view.widgets.scheduled.models.ScheduledSegmentedEvent
import tabs.schedule.view.utils.multirole.models.TimeOff

/**
 * What one day of the week holds: its shifts and part-day time offs in start order, its time
 * offs, the period-of-day icons of its first start and last end, and whether the day waits for
 * the user's consent to a schedule change.
 */
data class WeekDaySchedule(
    val isToday: Boolean,
    val segmentedEvents: List<ScheduledSegmentedEvent>,
    val timeOffs: List<TimeOff> = emptyList(),
    val isTopIconVisible: Boolean,
    @DrawableRes
    val morningIcon: Int = R.drawable.ic_sun_morning,
    @DrawableRes
    val eveningOrNightIcon: Int = R.drawable.ic_sun_morning,
    val isScheduleChangeHandleMode: Boolean = false,
    val hideDivider: Boolean = false
) : Parcelable {

    /** The period-of-day icon of the day's first start. */
    @get:DrawableRes
    val topIcon: Int
        get() = morningIcon

    /** The period-of-day icon of the day's last end. */
    @get:DrawableRes
    val bottomIcon: Int
        get() = eveningOrNightIcon

    /** The time offs that take the whole day (the day's list holds only these). */
    val fullDayTimeOffs: List<TimeOff>
        get() = timeOffs.filter { it.isFullDay }

    /** Whether the day waits for the user's consent to a schedule change. */
    fun isScheduleConsentRequired(): Boolean = isScheduleChangeHandleMode

    /**
     * Zero because nothing written holds a file descriptor.
     */
    override fun describeContents(): Int = 0

    /**
     * The events are SingleShift or PartialDayTimeOff, both Parcelable, so they are written as
     * values with their class and read back as the same classes.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Order matters: createFromParcel reads these eight values in exactly this sequence.
        parcel.writeInt(if (isToday) 1 else 0)
        parcel.writeList(segmentedEvents)
        parcel.writeList(timeOffs)
        parcel.writeInt(if (isTopIconVisible) 1 else 0)
        parcel.writeInt(morningIcon)
        parcel.writeInt(eveningOrNightIcon)
        parcel.writeInt(if (isScheduleChangeHandleMode) 1 else 0)
        parcel.writeInt(if (hideDivider) 1 else 0)
    }

    /**
     * Named CREATOR so that the companion surfaces as the static CREATOR field that Android looks
     * up when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<WeekDaySchedule> {
        /**
         * readArrayList with a ClassLoader is deprecated on newer platform versions, and its raw
         * list is cast to the element types without a check.
         */
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        override fun createFromParcel(parcel: Parcel): WeekDaySchedule {
            // Without an app class loader, the framework cannot resolve the app's Parcelable
            // classes when reading the lists.
            val classLoader = WeekDaySchedule::class.java.classLoader
            return WeekDaySchedule(
                isToday = parcel.readInt() != 0,
                segmentedEvents = parcel.readArrayList(classLoader) as List<ScheduledSegmentedEvent>,
                timeOffs = parcel.readArrayList(classLoader) as List<TimeOff>,
                isTopIconVisible = parcel.readInt() != 0,
                morningIcon = parcel.readInt(),
                eveningOrNightIcon = parcel.readInt(),
                isScheduleChangeHandleMode = parcel.readInt() != 0,
                hideDivider = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<WeekDaySchedule?> = arrayOfNulls(size)
    }
}
