/*
 * Holds the visibility, label text and lock-icon flag for a calendar-week range, all of which
 * default to hidden or empty.
 */
package co.velrevel.client.fragments.preference.work

data class CalendarWeekRangeModel(
    val isVisible: Boolean = false,
    val weekDateLabel: String = "",
    val isLockIconVisible: Boolean = false,
)
