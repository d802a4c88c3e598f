/*
 * Carries the year, day of year and week of year of a timesheet day page, parcelable so it fits in
 * a Bundle, plus keys and a reader for the same three values held in a map.
 */
package co.velrevel.client.timesheet.day

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The day a timesheet day screen shows: the year, the day of the year and the week of the year.
 */
@Parcelize
data class TimesheetDayFragmentArguments(
    val year: Int,
    val day: Int,
    val week: Int
) : Parcelable {

    /**
     * from() needs all three keys present as numbers, in the order year, day, week; a missing or
     * non-numeric entry makes the cast throw.
     */
    companion object {
        const val YEAR = "year"
        const val DAY = "day"
        const val WEEK = "week"

        /**
         * The day of the arguments a page was asked for, as [year, day, week].
         */
        @JvmStatic
        fun from(arguments: Map<String, Any>): IntArray = intArrayOf(
            (arguments[YEAR] as Number).toInt(),
            (arguments[DAY] as Number).toInt(),
            (arguments[WEEK] as Number).toInt()
        )
    }
}
