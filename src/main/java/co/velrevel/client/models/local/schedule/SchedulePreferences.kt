/*
 * Holds one worker's weekly schedule preferences, alongside the business limits and feature
 * switches that apply to them. It is Parcelable, so Android can pass it between components as a
 * Parcel. writeToParcel writes every property in declaration order, and the Parcel constructor
 * reads them back in that same order. The two halves therefore form one wire format.
 */
package co.velrevel.client.models.local.schedule

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

import org.threeten.bp.LocalDate

/**
 * Plain Double and Long fields travel as raw values. The two Number fields travel as serialized
 * objects. Nullable String fields rely on Parcel's own null handling, while the nullable Long and
 * Boolean fields carry a leading presence flag.
 */
data class SchedulePreferences(
    val selectedWeek: LocalDate,
    val businessId: String,
    val businessNumHoursPerWeek: Double,
    val businessNumHoursPerWeekMin: Double,
    val businessNumShiftsPerWeek: Long,
    val businessNumShiftsPerWeekMin: Long,
    val businessShiftMaxLength: Number,
    val businessShiftMinLength: Number,
    val committedHours: Long?,
    val isDefault: Boolean,
    val enterpriseId: String,
    val modifiedByWorkerId: String?,
    val numHoursPerWeek: Double,
    val numHoursPerWeekMin: Double,
    val numShiftsPerWeek: Long,
    val numShiftsPerWeekMin: Long,
    val otherLocationsPreference: Boolean,
    val otherLocationsPreferenceEnabledOnce: Boolean,
    val policyConstants: List<String>?,
    val scheduleAgreementPolicy: String?,
    val shiftMaxLength: Double,
    val shiftMinLength: Double,
    val volunteerMoreHours: Boolean?,
    val workerId: String,
    val isMutable: Boolean,
    val availabilityFrameworkMode: String?,
    val availabilityColorTheme: String?,
    val employeeOnboardingDefault: String?,
    val isEmployeeConsecutiveDaySchedulingPreferenceEnabled: Boolean,
    val isEmployeeConsecutiveDaySchedulingEnabled: Boolean,
    val numberOfDaysForConsecutiveDayPreferenceWarning: Int,
    val isEditingRestricted: Boolean,
    val isOfflineModeStub: Boolean,
    val workPreferencesLocalizedLabel: String?
) : Parcelable {

    /**
     * Each read must match the write at the same position in writeToParcel. If a field is added,
     * removed or reordered on only one side, every later value is read from the wrong bytes. The
     * non-null String reads use !!, so they throw if a null ever arrives at those positions.
     */
    constructor(parcel: Parcel) : this(
        parcel.readSerializable() as LocalDate,
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readSerializable() as Number,
        parcel.readSerializable() as Number,
        parcel.readInt().let {
            // The flag written for committedHours decides whether a Long follows. For 40, the
            // writer emits 1 and then 40, and this reads 1 and then readLong, giving 40. For null,
            // only 0 is written and no Long is consumed.
            when (it) {
                0 -> null
                else -> parcel.readLong()
            }
        },
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readInt().let {
            // volunteerMoreHours has three states packed as one or two ints: null is 0, false is 1
            // then 0, and true is 1 then 1.
            when (it) {
                0 -> null
                else -> parcel.readInt() != 0
            }
        },
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(selectedWeek)
        parcel.writeString(businessId)
        parcel.writeDouble(businessNumHoursPerWeek)
        parcel.writeDouble(businessNumHoursPerWeekMin)
        parcel.writeLong(businessNumShiftsPerWeek)
        parcel.writeLong(businessNumShiftsPerWeekMin)
        // The cast requires the runtime Number to also be Serializable. Boxed Double, Long and Int
        // qualify, but any other Number subclass makes this throw ClassCastException.
        parcel.writeSerializable(businessShiftMaxLength as Serializable)
        parcel.writeSerializable(businessShiftMinLength as Serializable)
        if (committedHours == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(committedHours)
        }
        parcel.writeInt(if (isDefault) 1 else 0)
        parcel.writeString(enterpriseId)
        parcel.writeString(modifiedByWorkerId)
        parcel.writeDouble(numHoursPerWeek)
        parcel.writeDouble(numHoursPerWeekMin)
        parcel.writeLong(numShiftsPerWeek)
        parcel.writeLong(numShiftsPerWeekMin)
        parcel.writeInt(if (otherLocationsPreference) 1 else 0)
        parcel.writeInt(if (otherLocationsPreferenceEnabledOnce) 1 else 0)
        // This list is paired with createStringArrayList in the constructor, which rebuilds it as
        // an ArrayList.
        parcel.writeStringList(policyConstants)
        parcel.writeString(scheduleAgreementPolicy)
        parcel.writeDouble(shiftMaxLength)
        parcel.writeDouble(shiftMinLength)
        if (volunteerMoreHours == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (volunteerMoreHours) 1 else 0)
        }
        parcel.writeString(workerId)
        parcel.writeInt(if (isMutable) 1 else 0)
        parcel.writeString(availabilityFrameworkMode)
        parcel.writeString(availabilityColorTheme)
        parcel.writeString(employeeOnboardingDefault)
        parcel.writeInt(if (isEmployeeConsecutiveDaySchedulingPreferenceEnabled) 1 else 0)
        parcel.writeInt(if (isEmployeeConsecutiveDaySchedulingEnabled) 1 else 0)
        // This Int is written directly, with no presence flag, because the property is non-null.
        parcel.writeInt(numberOfDaysForConsecutiveDayPreferenceWarning)
        parcel.writeInt(if (isEditingRestricted) 1 else 0)
        parcel.writeInt(if (isOfflineModeStub) 1 else 0)
        parcel.writeString(workPreferencesLocalizedLabel)
    }

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    override fun describeContents(): Int = 0

    /**
     * The companion is named CREATOR so Android can find the static CREATOR field that Parcelable
     * requires. newArray returns an array of nulls for the framework to fill.
     */
    companion object CREATOR : Parcelable.Creator<SchedulePreferences> {
        override fun createFromParcel(parcel: Parcel) = SchedulePreferences(parcel)
        override fun newArray(size: Int) = arrayOfNulls<SchedulePreferences?>(size)
    }
}
