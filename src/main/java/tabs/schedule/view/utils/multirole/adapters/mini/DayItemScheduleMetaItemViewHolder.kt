/*
 * Fills a cell nested in the swipeable row layout from a ScheduleMeta. Swiping is switched off and
 * the given listener is attached once, at creation, so bind only copies the notes' short title.
 */
package tabs.schedule.view.utils.multirole.adapters.mini

import android.view.View

import co.velrevel.client.databinding.ItemScheduleMetaBinding
import co.velrevel.client.databinding.SwipableItemBusinessDayBinding

import tabs.schedule.view.utils.multirole.models.mini.ScheduleMeta

/**
 * The schedule notes row at the top of the day's list; a click on it opens the notes.
 */
class DayItemScheduleMetaItemViewHolder(
    rootBinding: SwipableItemBusinessDayBinding,
    private val binding: ItemScheduleMetaBinding,
    clickListener: (View) -> Unit
) : DayItemBaseViewHolder<ScheduleMeta>(rootBinding) {

    init {
        rootBinding.root.isSwipeEnabled = false
        // The listener receives the clicked view, not the bound model.
        binding.root.setOnClickListener(clickListener)
    }

    override fun bind(data: ScheduleMeta) {
        binding.scheduleNotesLabel.text = data.universalNotesModel.miniTitle
    }
}
