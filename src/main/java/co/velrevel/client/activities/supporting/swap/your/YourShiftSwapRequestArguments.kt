/*
 * Carries the shift on offer, its role configuration, three origin flags and a request code
 * between Android components as a Parcelable. writeToParcel writes the fields in a fixed order and
 * CREATOR reads them back in that same order, so the two must change together. Booleans travel as
 * the ints 1 or 0.
 */
package co.velrevel.client.activities.supporting.swap.your

import android.os.Parcel
import android.os.Parcelable

import co.velrevel.client.models.rest.schedule.ScheduleRoleConfigRest

import models.ScheduleWorkerShift

data class YourShiftSwapRequestArguments(
    val shift: ScheduleWorkerShift,
    val scheduleRoleConfigRest: ScheduleRoleConfigRest,
    val fromHomePage: Boolean,
    val fromBusinessDayDetails: Boolean,
    val fromAnotherPlace: Boolean,
    val requestCode: Int
) : Parcelable {
    override fun describeContents() = 0

    /**
     * The shift and role config go through Java serialization, so both of their types must be
     * Serializable or the write fails.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeSerializable(shift)
        out.writeSerializable(scheduleRoleConfigRest)
        out.writeInt(if (fromHomePage) 1 else 0)
        out.writeInt(if (fromBusinessDayDetails) 1 else 0)
        out.writeInt(if (fromAnotherPlace) 1 else 0)
        out.writeInt(requestCode)
    }

    companion object CREATOR : Parcelable.Creator<YourShiftSwapRequestArguments> {
        override fun createFromParcel(parcel: Parcel): YourShiftSwapRequestArguments {
            // Any nonzero int reads back as true. The non-null casts throw if a serializable slot
            // holds null or another type.
            return YourShiftSwapRequestArguments(
                parcel.readSerializable() as ScheduleWorkerShift,
                parcel.readSerializable() as ScheduleRoleConfigRest,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<YourShiftSwapRequestArguments?> {
            return arrayOfNulls(size)
        }
    }
}
