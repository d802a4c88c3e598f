package co.velrevel.client.activities.offer.details.open.legacy

import base.SingleEvent
import co.velrevel.client.activities.supporting.common.SimpleShiftModel
import co.velrevel.client.base.features.IFeature
import co.velrevel.client.models.rest.schedule.ScheduleRoleConfigRest
import co.velrevel.client.ui.notes.models.UniversalNotesModel
import models.PayNowOpenShift

/**
 * Immutable UI state for the open shift offer details screen; every property has a default, so
 * OpenShiftOfferDetailsModel() yields an empty, non-loading state and updates use copy().
 */
data class OpenShiftOfferDetailsModel(
    val progress: Boolean = false,
    val workRoleConfig: ScheduleRoleConfigRest? = null,
    val featureEvent: SingleEvent<IFeature>? = null,
    val shiftRenderData: SimpleShiftModel? = null,
    val isOpenShiftMode: Boolean = false,
    val isCoverShiftMode: Boolean = false,
    val offerExpirationLabel: String? = null,
    val noteModel: UniversalNotesModel = UniversalNotesModel(),
    val payNowOpenShift: PayNowOpenShift? = null,
    val offerTypeLabel: Int? = null,
    val offerStatus: String? = null
) {
}
