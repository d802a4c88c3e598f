package tabs.schedule.viewmodel.recommended

import base.SingleEvent
import org.threeten.bp.LocalDate
import tabs.schedule.view.multirole.common.MultiRoleShiftOffer

/**
 * ViewModel data class for the Recommended Shift Offers screen.
 */
data class RecommendedShiftOffersModel(
        val filterRequestEvent: SingleEvent<Boolean>? = null,
        val dismissFilterPopupEvent: SingleEvent<Unit>? = null,
        val dropDaySelectionEvent: SingleEvent<Unit>? = null,
        val dropLocationsSelection: SingleEvent<Unit>? = null,
        val progress: Boolean = false,
        val localDate: LocalDate? = null,
        val isEmptyListPlaceHolderVisible: Boolean = false,
        val emptyListPlaceHolderTitleLabel: String? = null,
        val emptyListPlaceHolderMessageLabel: String? = null,
        val isCancelDeclineViewVisible: Boolean = false,
        val recentlyCanceledOffer: MultiRoleShiftOffer? = null,
)
