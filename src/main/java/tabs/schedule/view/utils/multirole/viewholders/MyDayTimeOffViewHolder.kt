/*
 * Binds a time-off day row from the week model. The adapter position becomes a day index, the date
 * cell is filled as a non-empty day, and only the first full-day time off of that day is shown.
 */
package tabs.schedule.view.utils.multirole.viewholders

import android.view.View

import co.velrevel.client.R
import co.velrevel.client.databinding.ItemMyScheduleEntireDayTimeOffBinding

import tabs.schedule.view.utils.multirole.adapters.bindDates
import tabs.schedule.view.utils.multirole.models.WeeklyScheduleModel

import utils.LegionUtils

/**
 * A day of the week taken by time off: its date cell and the time off with its type; a time off
 * that does not fill the day also tells its hours.
 */
class MyDayTimeOffViewHolder(
    private val binding: ItemMyScheduleEntireDayTimeOffBinding
) : MyWeeklyScheduleBaseViewHolder(binding.root) {

    override fun bind(model: WeeklyScheduleModel, position: Int) {
        val index = dayIndex(model, position)
        val emptyDayModel = model.weekDays.emptyDays[index]
        // first() throws on an empty list, so this row must be used only for days with at least
        // one full-day time off.
        val timeOff = model.weekDays.scheduledEvent[index].fullDayTimeOffs.first()

        binding.dateContainer.bindDates(emptyDayModel, isEmptyDay = false)

        binding.itemTimeOffLabel.root.visibility = View.VISIBLE
        val timeOffType = timeOff.timeOffType
        // A null or empty type gives the plain label; otherwise the type is the format argument of
        // the label with a reason.
        binding.itemTimeOffLabel.timeOffLabel.text = if (timeOffType.isNullOrEmpty()) {
            binding.root.resources.getString(R.string.time_off_upper_case)
        } else {
            binding.root.resources.getString(R.string.time_off_upper_case_with_reason, timeOffType)
        }

        if (timeOff.isFullDay) {
            binding.timeOffPeriodLabel.visibility = View.GONE
        } else {
            binding.timeOffPeriodLabel.visibility = View.VISIBLE
            binding.timeOffPeriodLabel.text = "${LegionUtils.convertMinsToTimeinHrs(timeOff.startTimeMins)} - " +
                LegionUtils.convertMinsToTimeinHrs(timeOff.endTimeMins)
        }
    }
}
