/*
 * Turns each user action on the recommended offers filter into a new immutable model by copying
 * the current one; nothing is changed in place. Most steps return an already-completed Single, so
 * they compose with the location load, which is the only step that calls the service. Apply,
 * progress and dropping the location selection return the model directly.
 */
package tabs.schedule.view.filter.recommended

import base.SingleEvent
import co.velrevel.client.services.LegionService
import io.reactivex.Single
import tabs.schedule.model.ShiftOfferStatus
import javax.inject.Inject

/** Builds the recommended offers filter's next model from the current one and the user's choice. */
class ShiftOffersFilterDataBuilder @Inject constructor(private val legionService: LegionService) {

    /** A fresh model with the user's locations (GET worker/me/locations), none selected. */
    fun getDefaultModel(): Single<RecommendedShiftOffersFilterModel> = legionService.getMyLocations().map { rest ->
        RecommendedShiftOffersFilterModel(locations = rest.locations.orEmpty().map { ShiftOffersLocation(it.businessId, it.displayName) })
    }

    fun onMoreClicked(m: RecommendedShiftOffersFilterModel) = Single.just(m.copy(isMoreBlockVisible = !m.isMoreBlockVisible))

    /**
     * Keeps the row flags and the id list in step: checking B with A already chosen marks B's row
     * and gives [A, B]; unchecking A then gives [B].
     */
    fun onLocationSelectionChanged(m: RecommendedShiftOffersFilterModel, locationId: String, isChecked: Boolean) = Single.just(m.copy(
        locations = m.locations.map { if (it.locationId == locationId) it.copy(isSelected = isChecked) else it },
        selectedLocations = if (isChecked) m.selectedLocations + locationId else m.selectedLocations - locationId))

    fun afterTextChanged(m: RecommendedShiftOffersFilterModel, text: String) = Single.just(m.copy(textFilterModel = TextFilterModel(text)))

    /**
     * Each type choice builds a fresh TypesModel with at most one flag set, so choosing covers and
     * swaps clears open shifts, and choosing all offers clears both.
     */
    fun onAllOffersSelected(m: RecommendedShiftOffersFilterModel) = Single.just(m.copy(typesModel = TypesModel()))

    fun onOpenShiftsFilterClicked(m: RecommendedShiftOffersFilterModel) = Single.just(m.copy(typesModel = TypesModel(isOpenShiftsSelected = true)))

    fun onCoversAndSwapsSelected(m: RecommendedShiftOffersFilterModel) = Single.just(m.copy(typesModel = TypesModel(isCoversAndSwapsSelected = true)))

    fun onUnclaimedOffersSelected(m: RecommendedShiftOffersFilterModel) = status(m, ShiftOfferStatus.Unclaimed)

    fun onPendingOffersSelected(m: RecommendedShiftOffersFilterModel) = status(m, ShiftOfferStatus.Pending)

    fun onApprovedOffersSelected(m: RecommendedShiftOffersFilterModel) = status(m, ShiftOfferStatus.Approved)

    fun onRejectedOffersSelected(m: RecommendedShiftOffersFilterModel) = status(m, ShiftOfferStatus.Rejected)

    /** Back to a fresh model over the same locations. */
    fun onClearAllClicked(m: RecommendedShiftOffersFilterModel) =
        Single.just(RecommendedShiftOffersFilterModel(locations = m.locations.map { it.copy(isSelected = false) }))

    /**
     * Only adds a one-shot apply event to the model; the filter values it carries stay as they
     * were.
     */
    fun onApplyClicked(m: RecommendedShiftOffersFilterModel) = m.copy(applyEvent = SingleEvent.unit(Unit))

    /**
     * Both flags follow inProgress, so the touch interceptor is shown exactly while an apply runs.
     */
    fun onProgressChange(m: RecommendedShiftOffersFilterModel, inProgress: Boolean) =
        m.copy(isApplyFilterProgress = inProgress, isTouchInterceptorVisible = inProgress)

    fun onDropLocationsSelectionRequested(m: RecommendedShiftOffersFilterModel) =
        m.copy(locations = m.locations.map { it.copy(isSelected = false) }, selectedLocations = listOf())

    private fun status(m: RecommendedShiftOffersFilterModel, status: ShiftOfferStatus) = Single.just(m.copy(shiftOfferStatusFilter = status))
}
