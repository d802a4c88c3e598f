/*
 * Holds the fields that decide how a shift entry is shown, namely the nested day and schedule
 * models, visibility flags, icon resource ids and label texts, and lets them be passed between
 * Android components as a Parcelable. writeToParcel writes the two nested models and then every
 * field in constructor order. CREATOR.createFromParcel reads them back in that same order, so
 * adding, removing or reordering a field means editing both methods together.
 */
package co.velrevel.client.activities.supporting.common

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes

import co.velrevel.client.R
import co.velrevel.client.ui.shift.models.EmptyDayModel
import co.velrevel.client.ui.shift.models.WeekDaySchedule

/**
 * The default values apply only when the model is built in code; unparceling passes every argument
 * explicitly.
 */
data class SimpleShiftModel(
        val emptyDayModel: EmptyDayModel,
        val weekDaySchedule: WeekDaySchedule,
        val isAssigneeProfilePhotoVisible: Boolean,
        val isAssigneeProfileInitialsVisible: Boolean,
        val isApplyAssigneeAnonymousPhotoPlaceholder: Boolean,
        val isCustomIcon: Boolean,
        val customIconId: Int,
        val isExtraTitleLabelViewVisible: Boolean = false,
        val extraTitleLabel: String,
        val profilePhotoUrl: String?,
        val profileInitials: String?,
        val assignmentLabel: String?,
        val isAssignmentLabelViewVisible: Boolean = true,
        val isAnonymousMode: Boolean,
        val isRightIconVisible:Boolean = false,
        @DrawableRes val rightIconResourceId:Int = R.drawable.ic_down_black,
        val isOfferRequestMessageVisible: Boolean = false,
        val offerRequestMessage:String? = null
) : Parcelable {
    /**
     * Zero declares no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The nested models are written inline with no type or null marker, so the reader must
        // call exactly these two creators first.
        emptyDayModel.writeToParcel(parcel, flags)
        weekDaySchedule.writeToParcel(parcel, flags)
        // Each Boolean is stored as an int, true becoming 1 and false 0, and is read back as
        // readInt() != 0.
        parcel.writeInt(if (isAssigneeProfilePhotoVisible) 1 else 0)
        parcel.writeInt(if (isAssigneeProfileInitialsVisible) 1 else 0)
        parcel.writeInt(if (isApplyAssigneeAnonymousPhotoPlaceholder) 1 else 0)
        parcel.writeInt(if (isCustomIcon) 1 else 0)
        parcel.writeInt(customIconId)
        parcel.writeInt(if (isExtraTitleLabelViewVisible) 1 else 0)
        parcel.writeString(extraTitleLabel)
        parcel.writeString(profilePhotoUrl)
        parcel.writeString(profileInitials)
        parcel.writeString(assignmentLabel)
        parcel.writeInt(if (isAssignmentLabelViewVisible) 1 else 0)
        parcel.writeInt(if (isAnonymousMode) 1 else 0)
        parcel.writeInt(if (isRightIconVisible) 1 else 0)
        parcel.writeInt(rightIconResourceId)
        parcel.writeInt(if (isOfferRequestMessageVisible) 1 else 0)
        parcel.writeString(offerRequestMessage)
    }

    companion object CREATOR : Parcelable.Creator<SimpleShiftModel> {
        override fun createFromParcel(parcel: Parcel): SimpleShiftModel {
            // Arguments are positional and must follow the write order; extraTitleLabel is written
            // from a non-null String, so readString returns it non-null.
            return SimpleShiftModel(
                    EmptyDayModel.CREATOR.createFromParcel(parcel),
                    WeekDaySchedule.CREATOR.createFromParcel(parcel),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt()!=0,
                    parcel.readInt() ,
                    parcel.readInt() != 0,
                    parcel.readString()
            )
        }

        /**
         * Returns an empty array of the requested size, as the Creator contract expects.
         */
        override fun newArray(size: Int): Array<SimpleShiftModel?> {
            return arrayOfNulls(size)
        }
    }
}
