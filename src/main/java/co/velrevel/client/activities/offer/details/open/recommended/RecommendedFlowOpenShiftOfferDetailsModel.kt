/*
 * Holds one immutable snapshot of an offer details screen: a progress flag, a role configuration,
 * the offer as a ShiftOffer or MultiRoleShiftOffer, and six nullable SingleEvent fields, each
 * wrapping its own argument type.
 */
package co.velrevel.client.activities.offer.details.open.recommended

import base.SingleEvent
import co.velrevel.client.base.features.IFeature
import co.velrevel.client.models.rest.schedule.ScheduleRoleConfigRest
import co.velrevel.client.shift.offer.cancelclaim.models.OfferClaimCancelArguments
import co.velrevel.client.shift.offer.claim.models.OfferClaimArguments
import co.velrevel.client.shift.offer.decline.models.OfferDeclineArguments
import models.ShiftOffer
import tabs.schedule.view.multirole.common.MultiRoleShiftOffer

/**
 * Every property is a val with a default, so the no-argument instance has progress false and
 * everything else null, and other states come from copy(). Nothing stops both offer fields from
 * being set at once.
 */
data class RecommendedFlowOpenShiftOfferDetailsModel(
    val progress: Boolean = false,
    val workRoleConfig: ScheduleRoleConfigRest? = null,

    val shiftOffer: ShiftOffer? = null,
    val multiRoleShiftOffer: MultiRoleShiftOffer? = null,

    val featureEvent: SingleEvent<IFeature>? = null,
    val offerDeclinedEvent: SingleEvent<OfferDeclineArguments>? = null,
    val phoneCallPopUpEvent: SingleEvent<String>? = null,
    val offerClaimArgumentsEvent: SingleEvent<OfferClaimArguments>? = null,
    val claimCancelEvent: SingleEvent<OfferClaimCancelArguments>? = null,
    val popupArgsEvent: SingleEvent<PopupArgs>? = null
)
