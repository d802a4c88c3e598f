/*
 * Binds one shift row of the hybrid upcoming-events list after downcasting the ScheduledEvent to
 * SingleShift. It sets the parent location and the day title, each hidden when empty or not
 * flagged. It then rebuilds the role lines from scratch, inflating one line per role into an
 * emptied container. The tap is taken by an interceptor view, which passes the bound shift to the
 * shared ShiftClickListener.
 */
package tabs.home.teammember.view.widgets.scheduled.shifts.hybrid.view

import android.view.LayoutInflater
import android.view.View
import co.velrevel.client.databinding.ItemDashboardWidgetSingleShiftBinding
import co.velrevel.client.databinding.SingleRoleShiftDashboardItemBinding
import co.velrevel.client.ui.shift.models.SingleShift
import tabs.home.teammember.view.widgets.scheduled.models.ScheduledEvent
import tabs.home.teammember.view.widgets.scheduled.shifts.view.ShiftClickListener

/**
 * Shows a shift in the hybrid upcoming-events list: its location, one line per role segment
 * (times, role and its color) and, where asked, the day it starts; a tap opens the shift.
 */
class HybridDashboardWidgetUpcomingShiftViewHolder(
    view: View,
    private val listener: ShiftClickListener
) : HybridDashboardWidgetUpcomingEventViewHolder(view) {

    private val binding = ItemDashboardWidgetSingleShiftBinding.bind(view)

    override fun bind(data: ScheduledEvent) {
        // The cast throws ClassCastException if a non-shift event reaches this holder.
        val shift = data as SingleShift

        binding.parentLocationNameView.text = shift.parentLocationName
        binding.parentLocationNameView.visibility =
            if (shift.parentLocationName.isNullOrEmpty()) View.GONE else View.VISIBLE

        binding.shiftsDayTitleView.text = shift.shiftStartDisplayLabel
        binding.shiftsDayTitleView.visibility =
            if (shift.isShiftStartDisplayLabelVisible) View.VISIBLE else View.GONE

        // Holders are recycled, so without this the previous shift's role lines would stay and the
        // new ones would be appended after them. A shift with no roles leaves the container empty.
        binding.rolesContainer.removeAllViews()
        val inflater = LayoutInflater.from(binding.rolesContainer.context)
        for (role in shift.roles) {
            // Attaching to the parent adds each line to the container in role order.
            val roleBinding = SingleRoleShiftDashboardItemBinding.inflate(inflater, binding.rolesContainer, true)
            roleBinding.startAndEndLabelView.text = "${role.startShift} - ${role.endShift}"
            roleBinding.workRoleLabel.text = role.workRoleLabel
            roleBinding.locationName.text = role.locationName
            roleBinding.workRoleColorCircle.setBackgroundColor(role.workRoleColor)
            roleBinding.workRoleColorTopLine.setBackgroundColor(role.workRoleColor)
            roleBinding.workRoleColorBottomLine.setBackgroundColor(role.workRoleColor)
        }

        // The listener is replaced on every bind, so a tap reports the shift bound last, not the
        // first one this holder showed.
        binding.shiftClickInterceptorView.setOnClickListener { listener.onShiftClicked(shift) }
    }
}
