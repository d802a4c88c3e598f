/*
 * Subclasses implement bind. Day rows turn their position into an index into the week arrays with
 * dayIndex: with headersCount 2, position 2 is day 0 and position 8 is day 6.
 */
package tabs.schedule.view.utils.multirole.viewholders

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import tabs.schedule.view.utils.multirole.adapters.headersCount
import tabs.schedule.view.utils.multirole.models.WeeklyScheduleModel

/**
 * A row of the user's week: a header (acknowledgement, summary) or a day, bound from the whole
 * week model and the row's adapter position.
 */
abstract class MyWeeklyScheduleBaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    abstract fun bind(model: WeeklyScheduleModel, position: Int)

    /** The day of the week a day row shows: its position less the header rows above it. */
    protected fun dayIndex(model: WeeklyScheduleModel, position: Int): Int = position - model.headersCount
}
