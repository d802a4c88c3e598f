package co.velrevel.client.activities.offer.details.open.legacy

import base.SingleEvent
import co.velrevel.client.activities.supporting.common.SimpleShiftModel
import co.velrevel.client.base.features.IFeature
import co.velrevel.client.models.rest.schedule.ScheduleRoleConfigRest
import co.velrevel.client.ui.notes.models.UniversalNotesModel
import models.PayNowOpenShift

/**
 * Immutable UI state for the open shift offer details screen; every property has a default, so
 * OpenShiftOfferDetailsModel() yields an empty, non-loading state and updates use copy(). The
 * fields carry the names its view model reads.
 */
data class OpenShiftOfferDetailsModel(
    val isProgressBarVisible: Boolean = false,
    val scheduleRoleConfigRest: ScheduleRoleConfigRest? = null,
    val feature: SingleEvent<IFeature>? = null,
    val renderData: SimpleShiftModel? = null,
    val isOpenShiftOffer: Boolean = false,
    val isCoverShiftOffer: Boolean = false,
    val expirationLabel: String? = null,
    val noteModel: UniversalNotesModel = UniversalNotesModel(),
    val isOpenShiftNoPayOrPartialWithPay: PayNowOpenShift? = null,
    val balanceUpdatedLabel: Int? = null,
    val offerStatus: String? = null
) {
}
