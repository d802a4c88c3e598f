package tabs.schedule.view.utils.multirole.models.mini

import androidx.annotation.ColorInt

/**
 * One button of a day item's swipe menu: its label, how many lines the label may take, its color
 * and whether it is shown.
 */
data class SwipeMenuItemModel(
    val label: String,
    val labelMaxLines: Int,
    @ColorInt
    val backgroundColor: Int,
    val isItemVisible: Boolean
)
