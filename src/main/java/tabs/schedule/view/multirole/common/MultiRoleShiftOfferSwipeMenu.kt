package tabs.schedule.view.multirole.common

/**
 * The two actions revealed by swiping a shift offer.
 */
data class MultiRoleShiftOfferSwipeMenu(
    val left: ShiftOfferSwipeMenuItem,
    val right: ShiftOfferSwipeMenuItem
)
