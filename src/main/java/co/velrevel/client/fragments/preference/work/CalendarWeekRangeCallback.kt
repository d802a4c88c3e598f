/*
 * Callbacks carry no week, so the implementer must know which week is shown.
 */
package co.velrevel.client.fragments.preference.work

/** Taps on a week range row (`AvailabilityCalendarWeekRangeBinding`). */
interface CalendarWeekRangeCallback {
    fun onPreviousWeekClicked()
    fun onNextWeekClicked()
    fun onLockClicked()
    fun onWeekDateLabelClicked()
}
