/*
 * Immutable state for the recommended shift-offer filter list. ShiftOffersFilterAdapter reads it:
 * typesModel and textFilterModel feed the first two rows, and locations fill the rows after them.
 */
package tabs.schedule.view.filter.recommended

import base.SingleEvent
import tabs.schedule.model.ShiftOfferStatus

/**
 * With the defaults, the list has no locations, and the status filter starts at Unclaimed.
 */
data class RecommendedShiftOffersFilterModel(
    val locations: List<ShiftOffersLocation> = listOf(),
    val selectedLocations: List<String> = listOf(),
    val typesModel: TypesModel = TypesModel(),
    val textFilterModel: TextFilterModel = TextFilterModel(),
    val isMoreBlockVisible: Boolean = false,
    val shiftOfferStatusFilter: ShiftOfferStatus = ShiftOfferStatus.Unclaimed,
    val applyEvent: SingleEvent<Unit>? = null,
    val isApplyFilterProgress: Boolean = false,
    val isTouchInterceptorVisible: Boolean = false
)
