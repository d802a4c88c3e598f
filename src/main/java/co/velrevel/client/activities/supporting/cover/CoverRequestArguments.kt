/*
 * Carries the cover request screen's inputs through an Android Parcel: an optional pre-selected
 * shift, the worker, the date and three flags for where the screen was opened from. Parcel values
 * are read back by position, so writeToParcel and CREATOR.createFromParcel must handle the six
 * fields in the same order.
 */
package co.velrevel.client.activities.supporting.cover

import android.os.Parcel
import android.os.Parcelable

import models.ScheduleWorkerShift
import models.WorkerKey

import org.threeten.bp.LocalDate

data class CoverRequestArguments(
    val preSelectedShift: ScheduleWorkerShift?,
    val workerKey: WorkerKey,
    val localDate: LocalDate,
    val fromHomePage: Boolean,
    val fromAnotherPlace: Boolean,
    val fromBusinessDayDetails: Boolean
) :
    Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Booleans are written as 1 or 0, and createFromParcel reads any nonzero int as true.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(preSelectedShift)
        parcel.writeSerializable(workerKey)
        parcel.writeSerializable(localDate)
        parcel.writeInt(if (fromHomePage) 1 else 0)
        parcel.writeInt(if (fromAnotherPlace) 1 else 0)
        parcel.writeInt(if (fromBusinessDayDetails) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CoverRequestArguments> {
            override fun createFromParcel(parcel: Parcel): CoverRequestArguments {
                // The nullable cast lets a null preSelectedShift come back as null, while the
                // other two casts need a non-null value.
                return CoverRequestArguments(
                    parcel.readSerializable() as ScheduleWorkerShift?,
                    parcel.readSerializable() as WorkerKey,
                    parcel.readSerializable() as LocalDate,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<CoverRequestArguments?> {
                return arrayOfNulls(size)
            }
        }
    }
}
