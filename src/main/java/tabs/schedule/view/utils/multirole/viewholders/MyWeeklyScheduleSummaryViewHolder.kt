/*
 * Copies the four total labels of the week's summary data into their views, and shows the notes
 * row according to the notes model's visibility flag.
 */
package tabs.schedule.view.utils.multirole.viewholders

import android.view.View

import co.velrevel.client.databinding.ItemMyWeeklyScheduleSummaryBinding

import tabs.schedule.view.utils.multirole.models.WeeklyScheduleModel

/**
 * The summary header of the week: the number of shifts and of hours and, when the week has
 * notes, the notes row that opens them.
 */
class MyWeeklyScheduleSummaryViewHolder(
    private val binding: ItemMyWeeklyScheduleSummaryBinding,
    private val onClickView: View.OnClickListener
) : MyWeeklyScheduleBaseViewHolder(binding.root) {

    override fun bind(model: WeeklyScheduleModel, position: Int) {
        val data = model.summaryData

        binding.numOfShiftsTV.text = data.totalShiftAmountLabel
        binding.shiftTv.text = data.totalShiftsLabel
        binding.numOfHoursTV.text = data.totalHoursAmountLabel
        binding.hrsTV.text = data.totalHoursLabel

        val notesModel = data.universalNotesModel
        binding.scheduleNotesContainer.visibility = if (notesModel.isVisible) View.VISIBLE else View.GONE
        binding.scheduleNotesLabel.text = notesModel.miniTitle
        // Set even when the row is hidden; a gone view takes no taps, so it fires only while the
        // notes are visible.
        binding.scheduleNotesContainer.setOnClickListener(onClickView)
    }
}
