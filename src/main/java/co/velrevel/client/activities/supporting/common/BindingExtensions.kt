/*
 * Top-level helpers that fill a week-day schedule row from a SimpleShiftModel: one draws the day
 * and its shift, the other sets or hides a label for a custom shift name.
 */
package co.velrevel.client.activities.supporting.common

import android.view.View
import android.widget.TextView
import co.velrevel.client.databinding.ItemScheduleWeekDayBinding
import co.velrevel.client.ui.shift.models.SingleShift
import tabs.schedule.view.utils.multirole.adapters.bindData

/** Shows the shift's day and its shift row. */
fun bindBasicShiftData(binding: ItemScheduleWeekDayBinding, model: SimpleShiftModel) {
    binding.bindData(model.emptyDayModel, model.weekDaySchedule)
}

/** Shows the shift's custom name, or hides the label when it has none. */
fun bindCustomShiftName(view: TextView, model: SimpleShiftModel) {
    // Events that are not SingleShift are skipped; for example, events [other, SingleShift hidden
    // "A", SingleShift shown "B"] give "B", and no match gives null.
    val name = model.weekDaySchedule.segmentedEvents
        .filterIsInstance<SingleShift>()
        .firstOrNull { it.isCustomShiftNameVisible && !it.customShiftName.isNullOrEmpty() }
        ?.customShiftName
    view.text = name
    view.visibility = if (name == null) View.GONE else View.VISIBLE
}
