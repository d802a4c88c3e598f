package tabs.schedule.view.multirole.common

import androidx.annotation.StringRes

/**
 * One action of a shift offer's swipe menu, by its title (its label); a hidden one has none.
 */
data class ShiftOfferSwipeMenuItem(
    val isVisible: Boolean = true,
    @StringRes
    val title: Int = 0
) {
    val label get() = title
}
