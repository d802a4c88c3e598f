package tabs.schedule.view.multirole.common

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import models.ShiftOffer

/**
 * What a shift offer row shows above its shift: background, icon and label of the offer type,
 * the notes icon, the expiration label and the swipe menu, with the offer it was made from.
 */
data class MultiRoleShiftOfferMeta(
    @DrawableRes
    val metaDataContainerBackground: Int,
    @DrawableRes
    val offerTypeIcon: Int,
    @StringRes
    val offerTypeLabel: Int,
    val isOfferNotesIconVisible: Boolean,
    val offerExpirationLabel: String,
    val shiftOfferType: ShiftOfferType,
    val shiftOfferRestObject: ShiftOffer,
    val swipeMenu: MultiRoleShiftOfferSwipeMenu,
    val recommendable: Boolean,
    val currentAvailabilityRequested: Boolean,
    val isPayNowOpenShiftEnabled: Boolean
)
