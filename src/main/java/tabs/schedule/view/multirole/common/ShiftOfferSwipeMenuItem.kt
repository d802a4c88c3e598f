/*
 * The defaults give a visible action; label is an alias of title and returns the same string
 * resource id.
 */
package tabs.schedule.view.multirole.common

import androidx.annotation.StringRes
import co.velrevel.client.R

/**
 * One action of a shift offer's swipe menu, by its title (its label); a hidden one's is empty.
 */
data class ShiftOfferSwipeMenuItem(
    val isVisible: Boolean = true,
    @StringRes
    val title: Int = R.string.empty_string
) {
    val label get() = title
}
