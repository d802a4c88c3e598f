/*
 * Packs a possibly null shift and a home-page flag into a Parcel: the shift goes in as a
 * Serializable, then the flag as an int, and createFromParcel must read them back in that same
 * order.
 */
package co.velrevel.client.activities.supporting.swap.my

import android.os.Parcel
import android.os.Parcelable
import models.ScheduleWorkerShift

data class MyShiftSwapRequestArguments(
    val shift: ScheduleWorkerShift?,
    val fromHomePage: Boolean
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(shift)
        // The flag is written as 1 or 0, and on read any nonzero int becomes true.
        parcel.writeInt(if (fromHomePage) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MyShiftSwapRequestArguments> {
        override fun createFromParcel(parcel: Parcel): MyShiftSwapRequestArguments =
            MyShiftSwapRequestArguments(
                shift = parcel.readSerializable() as ScheduleWorkerShift?,
                fromHomePage = parcel.readInt() != 0
            )

        override fun newArray(size: Int): Array<MyShiftSwapRequestArguments?> =
            arrayOfNulls(size)
    }

}
