/*
 * Carries the inputs of the offer details screen and flattens them into a Parcel in a fixed order.
 * The offer is written as a Serializable, then a presence marker followed by the filter when
 * present, then the two booleans as ints. Creator reads the fields back in exactly that order.
 */
package co.velrevel.client.activities.offer.details.common

import android.os.Parcel
import android.os.Parcelable

import models.ShiftOffer

import tabs.schedule.offers.ShiftOffersFilterModel

data class ShiftOfferDetailsArguments(
        val shiftOffer: ShiftOffer?,
        val filter: ShiftOffersFilterModel?,
        val isFromInbox: Boolean,
        val isOfferer: Boolean
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(shiftOffer)
        // A 0 or 1 marker tells the reader whether filter fields follow.
        if (filter == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            filter.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (isFromInbox) 1 else 0)
        parcel.writeInt(if (isOfferer) 1 else 0)
    }

    class Creator : Parcelable.Creator<ShiftOfferDetailsArguments> {
        override fun createFromParcel(parcel: Parcel): ShiftOfferDetailsArguments {
            return ShiftOfferDetailsArguments(
                    parcel.readSerializable() as ShiftOffer?,
                    if (parcel.readInt() == 0) null else ShiftOffersFilterModel.CREATOR.createFromParcel(parcel),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0
            )
        }

        override fun newArray(i: Int): Array<ShiftOfferDetailsArguments?> {
            return arrayOfNulls(i)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShiftOfferDetailsArguments> = Creator()
    }
}
