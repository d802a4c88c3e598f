/*
 * Binds the delimiter row from a DelimiterModel: its label, up to five avatars and the arrow. What
 * a click does is up to the listener its creator passes in; this holder only attaches it.
 */
package tabs.schedule.view.utils.multirole.adapters.mini

import android.view.View

import androidx.core.view.isVisible

import co.velrevel.client.R
import co.velrevel.client.databinding.DelimiterItemBusinessDayCellBinding
import co.velrevel.client.databinding.SwipableItemBusinessDayBinding

import tabs.schedule.view.utils.multirole.models.mini.DelimiterModel

/**
 * The row between the scheduled shifts and the workers with no shift: its label, the avatars of
 * the first of those workers and an arrow telling whether their list is open. A click on it opens
 * or closes that list.
 */
class DayItemDelimiterViewHolder(
    rootBinding: SwipableItemBusinessDayBinding,
    private val binding: DelimiterItemBusinessDayCellBinding,
    clickListener: (View) -> Unit
) : DayItemBaseViewHolder<DelimiterModel>(rootBinding) {

    init {
        rootBinding.root.isSwipeEnabled = false
        // The listener goes on the cell's own root, not on the swipe root.
        binding.root.setOnClickListener(clickListener)
    }

    override fun bind(data: DelimiterModel) {
        binding.label.text = data.label
        val avatarBindings = listOf(
            binding.itemAvatarWithInitials1,
            binding.itemAvatarWithInitials2,
            binding.itemAvatarWithInitials3,
            binding.itemAvatarWithInitials4,
            binding.itemAvatarWithInitials5
        )
        // There are five fixed slots: with three avatars, slots four and five are hidden, and
        // avatars past the fifth are not shown.
        avatarBindings.forEachIndexed { index, avatarBinding ->
            val avatarModel = data.avatars.getOrNull(index)
            if (avatarModel != null) avatarBinding.bind(avatarModel)
            else avatarBinding.root.isVisible = false
        }
        // Up arrow when expanded, down when collapsed.
        binding.showHideIndicatorIcon.setImageResource(
            if (data.isExpanded) R.drawable.ic_top_black else R.drawable.ic_down_black
        )
    }

}
