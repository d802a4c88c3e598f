/*
 * Parcelable arguments carrying the onboarding flag and business id; writeToParcel and Creator
 * must keep the same field order.
 */
package co.velrevel.client.fragments.preference.work

import android.os.Parcel
import android.os.Parcelable

data class WorkPreferenceArguments(
  val isOnboardingFlow: Boolean,
  val businessId: String
) : Parcelable {
  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<WorkPreferenceArguments> = Creator()
  }

  override fun describeContents() = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeInt(if (isOnboardingFlow) 1 else 0)
    out.writeString(businessId)
  }

  class Creator : Parcelable.Creator<WorkPreferenceArguments> {
    override fun createFromParcel(parcel: Parcel): WorkPreferenceArguments {
      // Reads in write order: nonzero int becomes true, then the string, which throws if null.
      return WorkPreferenceArguments(parcel.readInt() != 0, parcel.readString()!!)
    }

    override fun newArray(size: Int): Array<WorkPreferenceArguments?> {
      return arrayOfNulls(size)
    }
  }
}
