/*
 * Keeps its own event list, which update replaces in full. Each event's ScheduledEventType ordinal
 * serves as the view type. Shifts get the single shift layout and the click listener; time offs
 * get the time off layout and the accruals flag.
 */
package tabs.home.teammember.view.widgets.scheduled.shifts.hybrid.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.velrevel.client.databinding.ItemDashboardWidgetSingleShiftBinding
import co.velrevel.client.databinding.ItemScheduledTimeOffBinding
import tabs.home.teammember.view.widgets.scheduled.models.ScheduledEvent
import tabs.home.teammember.view.widgets.scheduled.models.ScheduledEventType
import tabs.home.teammember.view.widgets.scheduled.shifts.view.ShiftClickListener

/**
 * The events of one section of the hybrid upcoming shifts widget: shifts and time offs, each in
 * its own row type.
 */
class HybridDashboardWidgetUpcomingEventsAdapter(
    private val listener: ShiftClickListener,
    private val isLegionAccruals: Boolean
) : RecyclerView.Adapter<HybridDashboardWidgetUpcomingEventViewHolder>() {

    private val events = mutableListOf<ScheduledEvent>()

    /**
     * events is this adapter's own list, so changes to the caller's list show only after the next
     * update.
     */
    fun update(newEvents: List<ScheduledEvent>) {
        events.clear()
        events.addAll(newEvents)
        // Rebinds every row, since the whole list may have changed.
        notifyDataSetChanged()
    }

    /**
     * The enum ordinal is the view type, and onCreateViewHolder turns it back into the constant
     * with values()[viewType].
     */
    override fun getItemViewType(position: Int): Int = events[position].getScheduledEventType().ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HybridDashboardWidgetUpcomingEventViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The when must cover every ScheduledEventType constant, so a new constant needs a branch
        // and a holder here.
        return when (ScheduledEventType.values()[viewType]) {
            ScheduledEventType.Shift -> HybridDashboardWidgetUpcomingShiftViewHolder(
                ItemDashboardWidgetSingleShiftBinding.inflate(inflater, parent, false).root, listener)
            ScheduledEventType.TimeOff -> HybridDashboardWidgetUpcomingTimeOffViewHolder(
                ItemScheduledTimeOffBinding.inflate(inflater, parent, false).root, isLegionAccruals)
        }
    }

    override fun onBindViewHolder(holder: HybridDashboardWidgetUpcomingEventViewHolder, position: Int) {
        // Each holder binds the event at its position, cast to its own kind inside bind.
        holder.bind(events[position])
    }

    override fun getItemCount(): Int = events.size
}
