/*
 * Binds one time-off row in the hybrid upcoming-events list. The holder casts the generic event to
 * the time-off wrapper and always hides the header label. It then shows the wrapper's date label
 * and sets the reason icon from the time-off type and the accruals flag given at construction.
 */
package tabs.home.teammember.view.widgets.scheduled.shifts.hybrid.view

import android.view.View

import app.LegionApplication

import co.velrevel.client.databinding.ItemScheduledTimeOffBinding
import co.velrevel.client.timeoff.models.TimeOffUtils

import tabs.home.teammember.view.widgets.scheduled.models.ScheduledEvent
import tabs.home.teammember.view.widgets.scheduled.shifts.hybrid.models.ScheduledTimeOffDataWrapper

class HybridDashboardWidgetUpcomingTimeOffViewHolder(view: View,
                                                     private val isLegionAccruals: Boolean) : HybridDashboardWidgetUpcomingEventViewHolder(view) {

    private val binding = ItemScheduledTimeOffBinding.bind(view)

    override fun bind(data: ScheduledEvent) {
        val timeOffDataWrapper: ScheduledTimeOffDataWrapper
        try {
            // If the event is some other kind, this cast throws; the failure is logged with the
            // event, and the row keeps whatever an earlier bind put in it.
            timeOffDataWrapper = (data as ScheduledTimeOffDataWrapper)
        } catch (e: Exception) {
            LegionApplication.sGetDependenciesResolver().provideFastLogger().log(this, "bind $data", e)
            return
        }

        // header label will always be hidden for time off viewholder
        binding.listHeaderLabelView.visibility = View.GONE

        binding.timeOffDateLabelView.text = timeOffDataWrapper.dateLabel
        TimeOffUtils.setIcon(binding.timeOffReasonIcon, timeOffDataWrapper.timeOff.type, isLegionAccruals, true)
    }
}
