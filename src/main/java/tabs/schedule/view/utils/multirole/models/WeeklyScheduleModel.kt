package tabs.schedule.view.utils.multirole.models

import co.velrevel.client.ui.shift.models.WeekDayArray
import tabs.schedule.model.ItemAcknowledgeScheduleModel

/**
 * The user's week as the weekly schedule list shows it: the summary header, the acknowledgement
 * widget and the seven days; either header can be hidden.
 */
data class WeeklyScheduleModel(
    val data: MyWeeklyScheduleSummaryData,
    val acknowledgeScheduleModel: ItemAcknowledgeScheduleModel,
    val weekDays: WeekDayArray,
    val isAckWidgetHidden: Boolean = false,
    val isSummaryHidden: Boolean = false,
    val isViewOpenShiftsLabelVisible: Boolean = false
) {
    /** The summary header's data: the week's totals and its notes. */
    val summaryData: MyWeeklyScheduleSummaryData
        get() = data
}
