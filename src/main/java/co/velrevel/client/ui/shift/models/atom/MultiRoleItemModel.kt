/*
 * Holds the display data for one shift row in a multi-role list and lets Android pass it between
 * components as a Parcel. The mode flags, shift texts, location names and role colours are all
 * plain constructor values. writeToParcel and the CREATOR companion form a matched pair: whatever
 * one writes, the other must read back in the same order and with the same encoding.
 */
package co.velrevel.client.ui.shift.models.atom

import android.os.Parcel
import android.os.Parcelable

data class MultiRoleItemModel(
    val isDefaultMode: Boolean = false,
    val isMultiRoleTopMode: Boolean = false,
    val isMultiRoleMiddleMode: Boolean = false,
    val isMultiRoleBottomMode: Boolean = false,
    val startShift: String,
    val endShift: String,
    val duration: String,
    val workRoleLabel: String,
    val locationName: String,
    val subLocationName: String? = null,
    val subLocationNameVisible: Boolean = false,
    val workRoleColor: Int,
    val previousWorkRoleColor: Int = 0,
    val inProgress: Boolean = false
    ) : Parcelable {

    /**
     * Returning 0 declares that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in constructor order, with each boolean stored as the int 1 or 0.
     * createFromParcel reads them back in exactly this order, so adding, removing or reordering a
     * field means changing both methods together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isDefaultMode) 1 else 0)
        dest.writeInt(if (isMultiRoleTopMode) 1 else 0)
        dest.writeInt(if (isMultiRoleMiddleMode) 1 else 0)
        dest.writeInt(if (isMultiRoleBottomMode) 1 else 0)
        dest.writeString(startShift)
        dest.writeString(endShift)
        dest.writeString(duration)
        dest.writeString(workRoleLabel)
        dest.writeString(locationName)
        // subLocationName is the only nullable string. writeString accepts null, and readString
        // returns it as null again.
        dest.writeString(subLocationName)
        dest.writeInt(if (subLocationNameVisible) 1 else 0)
        dest.writeInt(workRoleColor)
        dest.writeInt(previousWorkRoleColor)
        dest.writeInt(if (inProgress) 1 else 0)
    }

    /**
     * The companion is named CREATOR because the Android parcel framework looks up a static field
     * with that name to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<MultiRoleItemModel> {
        override fun createFromParcel(parcel: Parcel): MultiRoleItemModel {
            // Any nonzero int reads back as true. The five non-null strings use !!, so a parcel
            // holding null in any of those positions throws NullPointerException here.
            return MultiRoleItemModel(
                isDefaultMode = parcel.readInt() != 0,
                isMultiRoleTopMode = parcel.readInt() != 0,
                isMultiRoleMiddleMode = parcel.readInt() != 0,
                isMultiRoleBottomMode = parcel.readInt() != 0,
                startShift = parcel.readString()!!,
                endShift = parcel.readString()!!,
                duration = parcel.readString()!!,
                workRoleLabel = parcel.readString()!!,
                locationName = parcel.readString()!!,
                subLocationName = parcel.readString(),
                subLocationNameVisible = parcel.readInt() != 0,
                workRoleColor = parcel.readInt(),
                previousWorkRoleColor = parcel.readInt(),
                inProgress = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<MultiRoleItemModel?> {
            return arrayOfNulls(size)
        }
    }
}
