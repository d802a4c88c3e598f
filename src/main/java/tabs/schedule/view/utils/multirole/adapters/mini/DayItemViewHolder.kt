/*
 * Binds a DayItemModel into a swipeable shift row and sizes that row's swipe menu to fit its
 * labels. Four View.OnClickListeners wrap the injected OnItemClicked callbacks so that each click
 * reports the holder's current adapter position. bind hands the listeners and both bindings to the
 * inherited bind overload, then resizes the menu. The menu width is the widest of four option
 * labels, measured with the left button's Paint, plus padding on both sides. The width is doubled
 * unless exactly one swipe option is visible.
 */
package tabs.schedule.view.utils.multirole.adapters.mini

import android.graphics.Rect
import android.view.View
import android.widget.LinearLayout

import app.LegionApplication

import co.velrevel.client.R
import co.velrevel.client.databinding.ItemBusinessDayMinifiedWithMetaBinding
import co.velrevel.client.databinding.SwipableItemBusinessDayBinding

import tabs.schedule.view.utils.multirole.models.mini.DayItemModel
import tabs.schedule.view.utils.multirole.models.mini.SwipeMenuItemModel

class DayItemViewHolder(
    private val rootBinding: SwipableItemBusinessDayBinding,
    private val miniBinding: ItemBusinessDayMinifiedWithMetaBinding,
    private val leftSideClickListener: OnItemClicked,
    private val rightSideClickListener: OnItemClicked,
    private val leftSwipeOptionClickListener: OnItemClicked,
    private val rightSwipeOptionClickListener: OnItemClicked,
) : DayItemBaseViewHolder<DayItemModel>(rootBinding) {

    /**
     * The position is read when the click happens, not at bind time, so a row that has moved
     * reports where it is now; it can be RecyclerView.NO_POSITION (-1) while the holder is being
     * removed.
     */
    private val leftSideClickListenerImpl = View.OnClickListener {
        leftSideClickListener.onClicked(bindingAdapterPosition)
    }

    private val rightSideClickListenerImpl = View.OnClickListener {
        rightSideClickListener.onClicked(bindingAdapterPosition)
    }

    private val leftSwipeOptionClickListenerImpl = View.OnClickListener {
        leftSwipeOptionClickListener.onClicked(bindingAdapterPosition)
    }

    private val rightSwipeOptionClickListenerImpl = View.OnClickListener {
        rightSwipeOptionClickListener.onClicked(bindingAdapterPosition)
    }

    override fun bind(data: DayItemModel) {
        bind(
            rootBinding, miniBinding, data, leftSideClickListenerImpl, rightSideClickListenerImpl,
            leftSwipeOptionClickListenerImpl, rightSwipeOptionClickListenerImpl
        )
        // Runs after the base bind and on every rebind, because the visibility flags can differ
        // for each DayItemModel.
        adjustSwipeMenuWidth(data.leftSwipeMenuItem, data.rightSwipeMenuItem)
    }

    // Width of the swipe menu: the widest option label plus side padding, doubled when two buttons are shown.
    private fun calculateWidth(isSingleItem: Boolean): Int {
        // Example: label widths of 80, 95, 60 and 70 px with a side padding of 12 give 95 + 24 =
        // 119; a single option returns 119, and two options return 238.
        val stringResolver = LegionApplication.sGetDependenciesResolver().provideStringResourcesResolver()
        val optionLabels = listOf(
            stringResolver.getString(R.string.shifts_list_swipe_option_assign),
            stringResolver.getString(R.string.shifts_list_swipe_option_reassign),
            stringResolver.getString(R.string.shifts_list_swipe_option_open),
            stringResolver.getString(R.string.shifts_list_swipe_option_delete),
        )
        val sidePadding = (itemView.resources.getDimensionPixelSize(R.dimen.shifts_list_swipe_option_side_padding))
        val result =
            getMaxWidth(optionLabels) + sidePadding * 2
        return if (isSingleItem) result else result * 2
    }

    /**
     * The fold starts at 0, so an empty list measures 0 and only the padding is left.
     */
    private fun getMaxWidth(labelOptions: List<String>): Int =
        labelOptions.fold(0) { previousMaxWidth, item ->
            val width = getTextWidth(item)
            if (width > previousMaxWidth) {
                width
            } else previousMaxWidth
        }

    private fun getTextWidth(text: String): Int {
        val bounds = Rect()
        // Uses the left button's own Paint so the text size and typeface match the button;
        // getTextBounds returns the tight bounds of the drawn glyphs.
        val paint = rootBinding.swipeMenuContainer.leftButton.paint
        paint.getTextBounds(text, 0, text.length, bounds)
        return bounds.width()
    }

    private fun adjustSwipeMenuWidth(leftSwipeMenuItem: SwipeMenuItemModel, rightSwipeMenuItem: SwipeMenuItemModel) {
        // True only when exactly one option is visible; both hidden gives false and the doubled
        // width, but the next lines then disable swiping.
        val isSingleSwipeItem = leftSwipeMenuItem.isItemVisible != rightSwipeMenuItem.isItemVisible
        val menuWidth = calculateWidth(isSingleSwipeItem)
        rootBinding.swipeMenuContainer.root.layoutParams.width = menuWidth
        // The cast assumes the button sits in a LinearLayout; a weight of 2 lets one button take
        // the whole menu, and 1 shares it between two.
        rootBinding.swipeMenuContainer.leftButton.layoutParams.let { (it as LinearLayout.LayoutParams).weight = if (isSingleSwipeItem) 2f else 1f }
        rootBinding.root.isSwipeEnabled = leftSwipeMenuItem.isItemVisible || rightSwipeMenuItem.isItemVisible
    }

}
