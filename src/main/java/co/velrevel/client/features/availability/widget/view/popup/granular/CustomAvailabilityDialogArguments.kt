/*
 * Carries a day index, an AvailabilityItem and a workHoursStart value through a Parcel, writing
 * and reading them in one fixed order. CREATOR rebuilds an instance through the private Parcel
 * constructor.
 */
package co.velrevel.client.features.availability.widget.view.popup.granular

import android.os.Parcel
import android.os.Parcelable

import co.velrevel.client.ui.components.availability.view.chunks.models.AvailabilityItem

data class CustomAvailabilityDialogArguments(
  val dayIndex: Int,
  val item: AvailabilityItem,
  val workHoursStart: Int
) : Parcelable {

  override fun describeContents() = 0
  /**
   * The write order must match the private constructor's read order: dayIndex, then item's own
   * data, then workHoursStart. Changing either side alone makes later fields read the wrong bytes.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
    writeInt(dayIndex)
    item.writeToParcel(this, flags)
    writeInt(workHoursStart)
  }

  companion object CREATOR : Parcelable.Creator<CustomAvailabilityDialogArguments> {
    override fun createFromParcel(parcel: Parcel) = CustomAvailabilityDialogArguments(
      parcel = parcel
    )
    override fun newArray(size: Int) = arrayOfNulls<CustomAvailabilityDialogArguments?>(size)
  }

  private constructor(parcel: Parcel) : this(
    parcel.readInt(),
    AvailabilityItem.CREATOR.createFromParcel(parcel),
    parcel.readInt()
  )
}
