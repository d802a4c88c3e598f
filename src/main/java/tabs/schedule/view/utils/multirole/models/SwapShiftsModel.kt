package tabs.schedule.view.utils.multirole.models

import co.velrevel.client.ui.shift.models.WeekDayArray

/**
 * Two shifts side by side (a swap, or a shift before and after a schedule change): the logged-in
 * worker's ("swapped") and the other one ("swapping"), each with its day and its owner.
 */
data class SwapShiftsModel(
    val offerMeta: OfferMeta,
    val swappedShiftsWeekMeta: WeekDayArray,
    val swappedShiftsMeta: ShiftMeta,
    val swappingShiftsWeekMeta: WeekDayArray,
    val swappingShiftsMeta: ShiftMeta
) {
    /** The other worker's side, as the swap submit page names it. */
    val othersShiftData: WeekDayArray get() = swappingShiftsWeekMeta
}
