package tabs.schedule.view.utils.multirole.models.mini

/**
 * The rows of the mini shift list. items holds the scheduled shifts first (scheduledShiftsAmount
 * of them), then the workers with no shift (unscheduledWorkersAmount), which are listed only
 * while isUnscheduledWorkersListExpanded. The schedule meta row, the first item and the delimiter
 * are placed around them by the adapter.
 */
data class MiniShiftAdapterData(
    val items: List<DayItemModel> = emptyList(),
    val scheduledShiftsAmount: Int = 0,
    val unscheduledWorkersAmount: Int = 0,
    val isFirstItemVisible: Boolean = false,
    val firstItemModel: FirstItemModel = FirstItemModel(),
    val isDelimiterVisible: Boolean = false,
    val delimiterModel: DelimiterModel = DelimiterModel(),
    val isUnscheduledWorkersListExpanded: Boolean = false,
    val scheduleMeta: ScheduleMeta = ScheduleMeta()
)
