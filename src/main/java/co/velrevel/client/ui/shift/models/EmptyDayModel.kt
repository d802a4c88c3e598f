/*
 * Makes the date cell of a day parcelable by hand: writeToParcel writes the three labels and two
 * colors in one fixed order, and CREATOR reads them back in that same order, so both must change
 * together.
 */
package co.velrevel.client.ui.shift.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.ColorRes

/**
 * The date cell of a day of the week: the short day name, the day of the month and the short
 * month name, with the color resources of the day and month labels (today has its own color).
 */
data class EmptyDayModel(
    val weekDayLabel: String = "",
    val monthDayNumber: String = "",
    val monthName: String = "",
    @ColorRes
    val color: Int = 0,
    @ColorRes
    val monthLabelColor: Int = 0
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(weekDayLabel)
        parcel.writeString(monthDayNumber)
        parcel.writeString(monthName)
        parcel.writeInt(color)
        parcel.writeInt(monthLabelColor)
    }

    companion object CREATOR : Parcelable.Creator<EmptyDayModel> {
        /**
         * The non-null assertions hold because writeToParcel only writes the non-null String
         * fields; a parcel with another layout would throw a NullPointerException here.
         */
        override fun createFromParcel(parcel: Parcel): EmptyDayModel = EmptyDayModel(
            weekDayLabel = parcel.readString()!!,
            monthDayNumber = parcel.readString()!!,
            monthName = parcel.readString()!!,
            color = parcel.readInt(),
            monthLabelColor = parcel.readInt()
        )

        override fun newArray(size: Int): Array<EmptyDayModel?> = arrayOfNulls(size)
    }
}
