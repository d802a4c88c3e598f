/*
 * Binds a FirstItemModel into a cell nested in the swipeable row layout. Swiping is switched off
 * once, at creation, and each bind only copies the label.
 */
package tabs.schedule.view.utils.multirole.adapters.mini

import co.velrevel.client.databinding.FirstItemCellBinding
import co.velrevel.client.databinding.SwipableItemBusinessDayBinding

import tabs.schedule.view.utils.multirole.models.mini.FirstItemModel

/**
 * The heading row at the top of the day's list.
 */
class DayItemFirstItemViewHolder(
    rootBinding: SwipableItemBusinessDayBinding,
    private val binding: FirstItemCellBinding
) : DayItemBaseViewHolder<FirstItemModel>(rootBinding) {

    init {
        rootBinding.root.isSwipeEnabled = false
    }

    override fun bind(data: FirstItemModel) {
        binding.label.text = data.label
    }
}
