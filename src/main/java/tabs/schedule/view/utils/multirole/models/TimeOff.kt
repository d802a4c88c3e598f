package tabs.schedule.view.utils.multirole.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A time off shown on a day of the week: its minutes from the day's start, its reason, and its
 * place (index of ofTotal) in a run of consecutive days off.
 */
@Parcelize
data class TimeOff(
    val isFullDay: Boolean,
    val startTimeMins: Int,
    val endTimeMins: Int,
    val timeOffType: String?,
    val isLegionAccrual: Boolean,
    val index: Int,
    val ofTotal: Int
) : Parcelable
