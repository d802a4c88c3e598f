/*
 * Holds the ready-to-show texts of the weekly schedule summary with its notes model, and every
 * field defaults to empty so a blank summary needs no arguments.
 */
package tabs.schedule.view.utils.multirole.models

import co.velrevel.client.ui.notes.models.UniversalNotesModel

data class MyWeeklyScheduleSummaryData(
    val totalShiftAmountLabel: String = "",

    val totalShiftsLabel: String = "",

    val totalHoursAmountLabel: String = "",

    val totalHoursLabel: String = "",

    val universalNotesModel: UniversalNotesModel = UniversalNotesModel()
)
