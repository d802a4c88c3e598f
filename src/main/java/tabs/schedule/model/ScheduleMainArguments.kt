package tabs.schedule.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What the schedule screen is opened with; a notification's payload may name the week (its year
 * and the week's start day of the year) and its type (a shift offer opens the offers tab).
 */
@Parcelize
data class ScheduleMainArguments(
    val year: String? = null,
    val day: String? = null,
    val type: String? = null
) : Parcelable
