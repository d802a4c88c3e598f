package co.velrevel.client.activities.offer.details.swap

import base.SingleEvent
import co.velrevel.client.activities.supporting.common.SimpleShiftModel
import co.velrevel.client.base.features.IFeature
import co.velrevel.client.models.rest.schedule.ScheduleRoleConfigRest

/**
 * UI state of the swap offer details screen: the other party's shift and the user's own, which of
 * the two cards is expanded, and the one-shot events.
 */
data class SwapShiftOfferDetailsModel(
    val isLoading: Boolean = false,
    val config: ScheduleRoleConfigRest? = null,
    val myShiftRenderData: SimpleShiftModel? = null,
    val othersShiftRenderData: SimpleShiftModel? = null,
    val isMyShiftViewExpanded: Boolean = false,
    val isOthersShiftViewExpanded: Boolean = false,
    val shiftExpirationLabel: String? = null,
    val scrollViewToTop: SingleEvent<Unit>? = null,
    val subFeature: SingleEvent<IFeature>? = null
)
