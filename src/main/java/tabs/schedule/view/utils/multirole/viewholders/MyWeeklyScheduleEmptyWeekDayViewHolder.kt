/*
 * Binds an empty day from the week model. The position becomes a day index into emptyDays, the
 * date cell is filled as an empty day, and both click listeners are set anew.
 */
package tabs.schedule.view.utils.multirole.viewholders

import android.view.View

import co.velrevel.client.databinding.ItemMyScheduleEmptyWeekDayBinding

import tabs.schedule.view.utils.multirole.EmptyDayClickListener
import tabs.schedule.view.utils.multirole.adapters.bindDates
import tabs.schedule.view.utils.multirole.models.WeeklyScheduleModel

/**
 * A day of the week without shifts: its date cell, the empty-day label and, where the week asks
 * for it, the label that opens the day's open shifts. A tap on the day tells the listener of the
 * day.
 */
class MyWeeklyScheduleEmptyWeekDayViewHolder(
    private val binding: ItemMyScheduleEmptyWeekDayBinding,
    private val emptyDayClickListener: EmptyDayClickListener? = null
) : MyWeeklyScheduleBaseViewHolder(binding.root) {

    override fun bind(model: WeeklyScheduleModel, position: Int) {
        val emptyDayModel = model.weekDays.emptyDays[dayIndex(model, position)]

        binding.dateContainer.bindDates(emptyDayModel, isEmptyDay = true)

        // The week model's flag applies to every empty day alike.
        binding.viewOpenShiftsLabel.visibility =
            if (model.isViewOpenShiftsLabelVisible) View.VISIBLE else View.GONE
        // The lambdas capture this bind's day model, so a recycled holder reports the day it shows
        // now; a null listener makes both taps do nothing.
        binding.viewOpenShiftsLabel.setOnClickListener {
            emptyDayClickListener?.onViewOpenShiftsClicked(emptyDayModel)
        }
        binding.root.setOnClickListener { emptyDayClickListener?.onDayClicked(emptyDayModel) }
    }
}
