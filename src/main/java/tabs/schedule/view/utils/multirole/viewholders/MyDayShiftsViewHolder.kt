/*
 * Binds a day row from the week model. The adapter position becomes a day index, which picks the
 * matching entries of the parallel emptyDays and scheduledEvent arrays; the second bind takes that
 * pair directly. Drawing the date and the event blocks is left to bindData, which also gets the
 * shift listener.
 */
package tabs.schedule.view.utils.multirole.viewholders

import android.view.View

import co.velrevel.client.databinding.ItemMyScheduleWeekDayBinding
import co.velrevel.client.ui.shift.models.EmptyDayModel
import co.velrevel.client.ui.shift.models.SingleShift
import co.velrevel.client.ui.shift.models.WeekDaySchedule

import tabs.schedule.view.utils.multirole.SingleShiftClickListener
import tabs.schedule.view.utils.multirole.adapters.bindData
import tabs.schedule.view.utils.multirole.models.WeeklyScheduleModel

/**
 * A day of the week with shifts or part-day time offs: its date cell, one block per event and
 * the day's period-of-day icons. A tap on a shift tells the listener of the shift, a tap on the
 * day of the day; where asked, the custom name of the day's first named shift is shown above.
 */
class MyDayShiftsViewHolder(
    itemView: View,
    private val shiftClickListener: SingleShiftClickListener? = null,
    private val showCustomShiftNameIfAny: Boolean = false
) : MyWeeklyScheduleBaseViewHolder(itemView) {

    private val binding = ItemMyScheduleWeekDayBinding.bind(itemView)

    override fun bind(model: WeeklyScheduleModel, position: Int) {
        val index = dayIndex(model, position)
        bind(model.weekDays.emptyDays[index], model.weekDays.scheduledEvent[index])
    }

    fun bind(emptyDayModel: EmptyDayModel, weekDaySchedule: WeekDaySchedule) {
        binding.weekDay.bindData(
            emptyDayModel = emptyDayModel,
            weekDaySchedule = weekDaySchedule,
            singleShiftClickListener = shiftClickListener,
            isScheduleChangeConsentViewHandleRequired = true
        )

        // Only shift events count. The first visible, non-empty custom name wins, so
        // customShiftName is either null or non-empty.
        val customShiftName = if (showCustomShiftNameIfAny) {
            weekDaySchedule.segmentedEvents
                .filterIsInstance<SingleShift>()
                .firstOrNull { it.isCustomShiftNameVisible && !it.customShiftName.isNullOrEmpty() }
                ?.customShiftName
        } else {
            null
        }
        // Set on every bind, so a recycled holder never keeps the previous day's name.
        binding.customShiftNameLabel.text = customShiftName
        binding.customShiftNameLabel.visibility = if (customShiftName == null) View.GONE else View.VISIBLE

        // Replaced on each bind, so a tap reports the day bound last; with no listener a tap does
        // nothing.
        binding.root.setOnClickListener { shiftClickListener?.onMyShiftClicked(weekDaySchedule) }
    }
}
