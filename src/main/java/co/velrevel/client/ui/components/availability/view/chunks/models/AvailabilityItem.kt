/*
 * Holds one availability span from start to end, with its type and the drawing options for it, and
 * makes it Parcelable. writeToParcel and createFromParcel must handle the twelve properties in the
 * same order.
 */
package co.velrevel.client.ui.components.availability.view.chunks.models

import android.os.Parcel
import android.os.Parcelable
import co.velrevel.client.R

data class AvailabilityItem(
    val start: Int, val end: Int,
    val type: AvailabilityItemType,
    val background: Int = R.drawable.transparent_pixel,
    val isPattern: Boolean = false,
    val fallbackColor: Int = R.color.transparentBackground,
    val isStrokeVisible: Boolean = false,
    val strokeWidthPixels: Int = 0,
    val strokeResource: Int = R.drawable.view_holder_decline_classic_pending,
    val isHandleVisible: Boolean = false,
    val isChangingInRuntime: Boolean = false,
    val handleResource: Int = R.drawable.drag_bar_preferred
) : Parcelable {

    /**
     * Renders only the type and range, so log output hides the drawing options even though
     * equality still compares every property.
     */
    fun basicInfo() = "$type @ $start - $end"
    override fun toString() = basicInfo()

    /**
     * Returns 0 because every property is an Int, Boolean or enum, so none is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Booleans are written as 1 or 0 and the enum as its name. Adding, removing or reordering a
     * write without changing createFromParcel to match shifts every later value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(start)
        parcel.writeInt(end)
        parcel.writeString(type.name)
        parcel.writeInt(background)
        parcel.writeInt(if (isPattern) 1 else 0)
        parcel.writeInt(fallbackColor)
        parcel.writeInt(if (isStrokeVisible) 1 else 0)
        parcel.writeInt(strokeWidthPixels)
        parcel.writeInt(strokeResource)
        parcel.writeInt(if (isHandleVisible) 1 else 0)
        parcel.writeInt(if (isChangingInRuntime) 1 else 0)
        parcel.writeInt(handleResource)
    }

    companion object CREATOR : Parcelable.Creator<AvailabilityItem> {
        /**
         * Reads values in write order. readString()!! throws if no string was written, and valueOf
         * throws IllegalArgumentException when the stored name matches no AvailabilityItemType
         * constant.
         */
        override fun createFromParcel(parcel: Parcel): AvailabilityItem {
            return AvailabilityItem(
                parcel.readInt(),
                parcel.readInt(),
                AvailabilityItemType.valueOf(parcel.readString()!!),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<AvailabilityItem?> {
            return arrayOfNulls(size)
        }
    }
}
