/*
 * A shared base for the hybrid list's row holders, so one adapter can hold shift and time off rows
 * and bind either from a ScheduledEvent.
 */
package tabs.home.teammember.view.widgets.scheduled.shifts.hybrid.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import tabs.home.teammember.view.widgets.scheduled.models.ScheduledEvent

/**
 * A row of the hybrid upcoming events list: a shift or a time off.
 */
abstract class HybridDashboardWidgetUpcomingEventViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    abstract fun bind(data: ScheduledEvent)
}
