/*
 * Wraps a row's two swipe actions; blueButton and orangeButton are aliases that return the same
 * items as left and right.
 */
package tabs.schedule.view.multirole.common

/**
 * The two actions revealed by swiping a shift offer: the left one is the row's blue button, the
 * right one its orange button.
 */
data class MultiRoleShiftOfferSwipeMenu(
    val left: ShiftOfferSwipeMenuItem,
    val right: ShiftOfferSwipeMenuItem
) {
    val blueButton get() = left
    val orangeButton get() = right
}
