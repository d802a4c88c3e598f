/*
 * Describes the two actions of a shift offer row as resource ids, and only the right label and
 * both visibility flags have no defaults.
 */
package tabs.schedule.view.utils.multirole.models

import co.velrevel.client.R

data class OfferMeta(
    val leftIcon: Int = R.drawable.shift_swap,
    val leftLabel: Int = R.string.shift_swap,
    val rightIcon: Int = R.drawable.dismiss,
    val rightLabel: Int,
    val isRightLabelVisible: Boolean,
    val isRightIconVisible: Boolean,
)
