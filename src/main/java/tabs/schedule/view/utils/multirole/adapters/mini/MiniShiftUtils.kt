/*
 * Binds display models onto the view bindings of a compact business-day row and supplies a
 * comparator for sorting workers by name. The swipable row's bind passes its model to the minified
 * row's bind, then binds the meta lines and sets up the two swipe-menu buttons. The minified row's
 * bind in turn binds the avatar. These binds reset labels, listeners and drawables on each call,
 * so a view that was bound before does not keep its earlier content.
 */
package tabs.schedule.view.utils.multirole.adapters.mini

import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.os.Build
import android.view.View
import android.widget.TextView

import androidx.core.view.isVisible

import co.velrevel.client.databinding.ItemAvatarWithInitialsBinding
import co.velrevel.client.databinding.ItemBusinessDayMinifiedBinding
import co.velrevel.client.databinding.ItemBusinessDayMinifiedMetaBinding
import co.velrevel.client.databinding.ItemBusinessDayMinifiedWithMetaBinding
import co.velrevel.client.databinding.SwipableItemBusinessDayBinding
import co.velrevel.client.usecases.IFastLogger

import java.util.Comparator

import models.OtherWorker

import tabs.schedule.view.utils.multirole.models.mini.AvatarModel
import tabs.schedule.view.utils.multirole.models.mini.DayItemModel
import tabs.schedule.view.utils.multirole.models.mini.MetaInfoModel
import tabs.schedule.view.utils.multirole.models.mini.SwipeMenuItemModel

import utils.RemoteImageUrlFixTool

fun ItemAvatarWithInitialsBinding.bind(avatarModel: AvatarModel) {
    // Cancel previous request
    RemoteImageUrlFixTool.cancel(imageContainer)

    root.isVisible = avatarModel.isVisible
    // Returning early leaves the image, initials and availability icon as they were from the
    // previous bind. They are hidden only because the root is hidden.
    if (!avatarModel.isVisible) return

    if (avatarModel.isImageViewVisible) {
        imageContainer.visibility = View.VISIBLE

        if (avatarModel.isImageUrlApplicable) {
            RemoteImageUrlFixTool.setImage(
                imageContainer,
                avatarModel.imageUrl,
                avatarModel.placeHolderResId
            )
        } else {
            // When the URL is not applicable, the placeholder resource is shown directly and no
            // remote load is started.
            imageContainer.setImageResource(avatarModel.placeHolderResId)
        }
    }
    else {
        // INVISIBLE, not GONE, keeps the image's layout space, so the initials and availability
        // icon do not shift.
        imageContainer.visibility = View.INVISIBLE
    }

    workerInitials.text = avatarModel.initials
    workerInitials.isVisible = avatarModel.isInitialsViewVisible

    availabilityView.isVisible = avatarModel.isAvailabilityIconVisible
    // The availability resource is applied even when the view is hidden, so the model must always
    // hold a usable resource id.
    availabilityView.setImageResource(avatarModel.availabilityResourceId)
}

fun SwipableItemBusinessDayBinding.bind(
    miniBinding: ItemBusinessDayMinifiedWithMetaBinding,
    model: DayItemModel,
    leftSideClickListener: View.OnClickListener,
    rightSideClickListener: View.OnClickListener,
    leftSwipeOptionClickListener: View.OnClickListener,
    rightSwipeOptionClickListener: View.OnClickListener
) {
    // Only the minified row gets the left and right side listeners; the swipe buttons get their
    // own listeners below.
    miniBinding.itemBusinessDayMinified.bind(
        model,
        leftSideClickListener,
        rightSideClickListener
    )
    miniBinding.itemBusinessDayMinifiedMeta.bind(model.metaInfoModel)
    swipeMenuContainer.leftButton.setup(model.leftSwipeMenuItem)
    swipeMenuContainer.rightButton.setup(model.rightSwipeMenuItem)
    swipeMenuContainer.leftButton.setOnClickListener(leftSwipeOptionClickListener)
    swipeMenuContainer.rightButton.setOnClickListener(rightSwipeOptionClickListener)
}

fun ItemBusinessDayMinifiedMetaBinding.bind(metaInfoModel: MetaInfoModel) {
    root.isVisible = metaInfoModel.isVisible
    firstLabel.text = metaInfoModel.firstLine
    secondLabel.text = metaInfoModel.secondLine
}

fun ItemBusinessDayMinifiedBinding.bind(
    model: DayItemModel,
    leftSideClickListener: View.OnClickListener? = null,
    rightSideClickListener: View.OnClickListener? = null,
) {
    root.setBackgroundColor(model.backgroundColor)

    leftTopLabel.text = model.topLeftLabel
    leftBottomLabel.text = model.bottomLeftLabel
    rightTopLabel.text = model.topRightLabel
    rightBottomLabel.text = model.bottomRightLabel
    workRoleColor.setBackgroundColor(model.leftStripeColor)

    // A disabled click area does not run its listener. Passing null listeners, as the
    // single-argument overload does, removes any listener left from an earlier bind.
    leftSideClickArea.isEnabled = model.isLeftSideClickable
    rightSideClickArea.isEnabled = model.isRightSideClickable
    leftSideClickArea.setOnClickListener(leftSideClickListener)
    rightSideClickArea.setOnClickListener(rightSideClickListener)

    itemAvatarWithInitials.bind(model.avatarModel)

    if (model.bottomRightLabelIconVisible) {
        // Relative slots are start, top, end and bottom, and 0 means no drawable. The bottom-right
        // icon goes at the start of its label, while the top-left icon goes at the end.
        rightBottomLabel.setCompoundDrawablesRelativeWithIntrinsicBounds(model.bottomRightLabelIcon, 0, 0, 0)
    } else rightBottomLabel.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)

    if (model.topLeftLabelIconVisible) {
        leftTopLabel.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, model.topLeftLabelIcon, 0)
    } else leftTopLabel.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
}

/**
 * Binds with no listeners, which clears any click handlers the row had before.
 */
fun ItemBusinessDayMinifiedBinding.bind(model: DayItemModel) {
    bind(model, null, null)
}

private fun TextView.setup(model: SwipeMenuItemModel) {
    text = model.label
    maxLines = model.labelMaxLines

    // Tints the existing background drawable instead of replacing it, so the drawable's shape is
    // kept.
    setBackgroundColorFilter(this, model.backgroundColor)
    isVisible = model.isItemVisible
}

private fun setBackgroundColorFilter(view: View, color: Int) {
    // BlendModeColorFilter exists only from API 29 (Q), so older devices use the PorterDuff mode,
    // which has the same SRC_ATOP effect.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
        view.background.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
    } else {
        view.background.colorFilter = BlendModeColorFilter(color, BlendMode.SRC_ATOP)
    }
}

// Orders workers by lower-cased display name; failures are logged and treated as empty name / equal.
fun getOtherWorkerComparator(
    fastLogger: IFastLogger
): Comparator<OtherWorker> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
    // Comparator.comparing needs API 24 (N). Its key lambda runs for both workers in each
    // comparison, so a failing worker is logged on every comparison it takes part in.
    Comparator.comparing<OtherWorker, String> { o ->
        try {
            o.worker.displayName.lowercase()
        } catch (e: Exception) {
            fastLogger.log("getComparator $e")
            ""
        }
    }
} else {
    Comparator<OtherWorker> { o1, o2 ->
        try {
            val name1 = o1.worker.displayName.lowercase()
            val name2 = o2.worker.displayName.lowercase()
            name1.compareTo(name2)
        } catch (e: Exception) {
            fastLogger.log("getComparator $e")
            // Returning 0 treats the pair as equal, so the sort keeps its relative order
            // unchanged.
            0
        }
    }
}
