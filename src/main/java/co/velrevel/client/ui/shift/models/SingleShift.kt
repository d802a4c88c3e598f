/*
 * Models one shift card for the schedule view: display flags, icons, labels and role segments,
 * alongside the ScheduleWorkerShift it was built from. As a ScheduledSegmentedEvent it takes its
 * id, start, end and time zone from restObject and its segments from roles. It is also Parcelable,
 * with hand-written writeToParcel and createFromParcel that must keep the same field order.
 */
package co.velrevel.client.ui.shift.models

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import co.velrevel.client.R
import co.velrevel.client.ui.shift.models.atom.MultiRoleItemModel
import models.ScheduleWorkerShift
import tabs.home.teammember.view.widgets.scheduled.models.ScheduledEventType
import tabs.home.teammember.view.widgets.scheduled.models.ScheduledSegmentedEvent

data class SingleShift(
    val parentLocationName: String?,
    val roles: List<MultiRoleItemModel>,
    val isIconNotesVisible: Boolean,
    val isIconAssigneeChangeVisible: Boolean,
    val isIconAvailabilityVisible: Boolean,
    val iconNotes: Int = R.drawable.icons_note,
    val iconAssigneeChange: Int,
    val iconAvailability: Int,
    val isStartingSoonBannerVisible: Boolean,
    val startingSoonBannerLabel: String?,
    val restObject: ScheduleWorkerShift, //required
    val totalWorkTime: String,

    val isShiftBannerVisible: Boolean = false,
    val shiftBannerColor: Int = Color.BLUE,
    val shiftBannerIcon: Int = 0,
    val shiftBannerLabel: String? = "Hello World!",

    val isCustomShiftNameVisible: Boolean = false,
    val customShiftName: String? = null,
    val isScheduleConsentRequired: Boolean = false,
    val isShiftDeleted: Boolean = false,
    val isUnscheduled: Boolean = false,

    val shiftStartDisplayLabel: String? = null,
    val isShiftStartDisplayLabelVisible: Boolean = false
) : ScheduledSegmentedEvent(), Parcelable {

    /**
     * Fixed for this class, so every SingleShift reports itself as a shift event.
     */
    override fun getScheduledEventType() = ScheduledEventType.Shift

    /**
     * Computed on each access rather than stored, so it always matches the wrapped restObject.
     */
    override val objectId: String
        get() = restObject.shiftId

    override val start: String
        get() = restObject.shiftStartDate

    override val end: String
        get() = restObject.shiftEndDate

    /**
     * Each role item is one segment of the event.
     */
    override val segments: List<MultiRoleItemModel>
        get() = roles

    /**
     * Comes from the shift's business key, so the times in start and end are read in that
     * location's zone.
     */
    override fun getLocationTimeZoneId(): String =
        restObject.businessKey.timeZone

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in a fixed order that createFromParcel reads back one by one; adding,
     * removing or reordering a field here without the same change there misreads every later
     * value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(parentLocationName)
        // The role count is written first so the reader knows how many role records follow; an
        // empty list writes 0 and no records.
        parcel.writeInt(roles.size)
        for (role in roles) {
            role.writeToParcel(parcel, flags)
        }
        // Booleans go out as 1 or 0 and are read back as readInt() != 0.
        parcel.writeInt(if (isIconNotesVisible) 1 else 0)
        parcel.writeInt(if (isIconAssigneeChangeVisible) 1 else 0)
        parcel.writeInt(if (isIconAvailabilityVisible) 1 else 0)
        parcel.writeInt(iconNotes)
        parcel.writeInt(iconAssigneeChange)
        parcel.writeInt(iconAvailability)
        parcel.writeInt(if (isStartingSoonBannerVisible) 1 else 0)
        parcel.writeString(startingSoonBannerLabel)
        // Written with Java serialization, so ScheduleWorkerShift and everything it holds must be
        // Serializable.
        parcel.writeSerializable(restObject)
        parcel.writeString(totalWorkTime)
        parcel.writeInt(if (isShiftBannerVisible) 1 else 0)
        parcel.writeInt(shiftBannerColor)
        parcel.writeInt(shiftBannerIcon)
        parcel.writeString(shiftBannerLabel)
        parcel.writeInt(if (isCustomShiftNameVisible) 1 else 0)
        parcel.writeString(customShiftName)
        parcel.writeInt(if (isScheduleConsentRequired) 1 else 0)
        parcel.writeInt(if (isShiftDeleted) 1 else 0)
        parcel.writeInt(if (isUnscheduled) 1 else 0)
        parcel.writeString(shiftStartDisplayLabel)
        parcel.writeInt(if (isShiftStartDisplayLabelVisible) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<SingleShift> {

        override fun createFromParcel(parcel: Parcel): SingleShift {
            val parentLocationName = parcel.readString()
            val roles = mutableListOf<MultiRoleItemModel>()
            // The range bound is read once, before the loop, so the count is consumed before the
            // first role record is read.
            for (i in 0 until parcel.readInt()) {
                roles += MultiRoleItemModel.CREATOR.createFromParcel(parcel)
            }
            val isIconNotesVisible = parcel.readInt() != 0
            val isIconAssigneeChangeVisible = parcel.readInt() != 0
            val isIconAvailabilityVisible = parcel.readInt() != 0
            val iconNotes = parcel.readInt()
            val iconAssigneeChange = parcel.readInt()
            val iconAvailability = parcel.readInt()
            val isStartingSoonBannerVisible = parcel.readInt() != 0
            val startingSoonBannerLabel = parcel.readString()
            // The cast expects the non-null object written by writeToParcel; a null or other type
            // here would throw.
            val restObject = parcel.readSerializable() as ScheduleWorkerShift
            // totalWorkTime is non-null and so is always written as a string, which is what the !!
            // relies on.
            val totalWorkTime = parcel.readString()!!
            val isShiftBannerVisible = parcel.readInt() != 0
            val shiftBannerColor = parcel.readInt()
            val shiftBannerIcon = parcel.readInt()
            val shiftBannerLabel = parcel.readString()
            val isCustomShiftNameVisible = parcel.readInt() != 0
            val customShiftName = parcel.readString()
            val isScheduleConsentRequired = parcel.readInt() != 0
            val isShiftDeleted = parcel.readInt() != 0
            val isUnscheduled = parcel.readInt() != 0
            val shiftStartDisplayLabel = parcel.readString()
            val isShiftStartDisplayLabelVisible = parcel.readInt() != 0
            // Arguments are positional and follow the constructor order. iconNotes is passed
            // explicitly, so the value that was parcelled is kept instead of the default note
            // icon.
            return SingleShift(
                parentLocationName, roles, isIconNotesVisible, isIconAssigneeChangeVisible, isIconAvailabilityVisible,
                iconNotes, iconAssigneeChange, iconAvailability, isStartingSoonBannerVisible, startingSoonBannerLabel,
                restObject, totalWorkTime, isShiftBannerVisible, shiftBannerColor, shiftBannerIcon, shiftBannerLabel,
                isCustomShiftNameVisible, customShiftName, isScheduleConsentRequired, isShiftDeleted, isUnscheduled,
                shiftStartDisplayLabel, isShiftStartDisplayLabelVisible
            )
        }

        /**
         * Required by Parcelable.Creator to build arrays of this type; the slots start as null.
         */
        override fun newArray(size: Int): Array<SingleShift?> = arrayOfNulls(size)
    }
}
