/*
 * Immutable description of one day row: background and stripe colors, four corner labels, optional
 * icons, an avatar, click flags, two swipe menu items and an arbitrary restObject, compared by
 * value as a data class.
 */
package tabs.schedule.view.utils.multirole.models.mini

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import co.velrevel.client.R

/**
 * Only metaInfoModel, the label breakdown and the icon flags and drawables have defaults, so
 * callers must pass every other field; restObject is typed Any and still takes part in equals and
 * hashCode.
 */
data class DayItemModel(
        val metaInfoModel: MetaInfoModel = MetaInfoModel(),
        @ColorInt
        val backgroundColor: Int,
        @ColorInt
        val leftStripeColor: Int,
        val topLeftLabel: String,
        val bottomLeftLabel: String,
        val topRightLabel: String,
        val topRightLabelBreakDown: List<String> = emptyList(),
        val bottomRightLabelIconVisible: Boolean = false,
        @DrawableRes
        val bottomRightLabelIcon: Int = R.drawable.home_location_gray,
        val topLeftLabelIconVisible: Boolean = false,
        @DrawableRes
        val topLeftLabelIcon: Int = R.drawable.shift_swap_new,
        val bottomRightLabel: String,
        val avatarModel: AvatarModel,
        val isLeftSideClickable: Boolean,
        val isRightSideClickable: Boolean,
        val leftSwipeMenuItem: SwipeMenuItemModel,
        val rightSwipeMenuItem: SwipeMenuItemModel,
        val restObject: Any
)
