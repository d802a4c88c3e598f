/*
 * Holds two string lists and writes them into a Parcel by hand. writeToParcel writes the offer
 * types, then the location ids, and CREATOR reads them back in that same order, so the two must
 * change together.
 */
package tabs.schedule.offers

import android.os.Parcel
import android.os.Parcelable

/**
 * The offers filter an offer's details were opened under; it is carried along and written inline
 * into the details arguments. It holds the offer types and locations picked.
 */
class ShiftOffersFilterModel(
    val offerTypes: List<String>,
    val locationIds: List<String>
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(offerTypes)
        parcel.writeStringList(locationIds)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ShiftOffersFilterModel> {
            // A list read back as null becomes an empty list, so a model made from a parcel never
            // holds null.
            override fun createFromParcel(parcel: Parcel) = ShiftOffersFilterModel(
                parcel.createStringArrayList() ?: emptyList(),
                parcel.createStringArrayList() ?: emptyList()
            )

            override fun newArray(size: Int) = arrayOfNulls<ShiftOffersFilterModel>(size)
        }
    }
}
