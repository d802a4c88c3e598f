package co.velrevel.client.activities.supporting.swap.my

import base.SingleEvent
import co.velrevel.client.base.features.IFeature
import co.velrevel.client.ui.shift.models.EmptyDayModel

/**
 * Every field has a default, so the no-argument instance is the initial screen state with nothing
 * selected.
 */
data class MyShiftSwapRequestModel(
    val progress: Boolean = false,
    val isListVisible: Boolean = false,
    val isEmptyListPlaceHolderVisible: Boolean = false,
    val isNextButtonEnabled: Boolean = false,
    val selectedShiftsAmountLabel: String = "0",
    val featureEvent: SingleEvent<IFeature>? = null,
    val dayOfWeekLabels: List<EmptyDayModel> = List(7) { EmptyDayModel() },
    val dayOfMonthLabelEnabled: List<Boolean> = List(7) { false },
    val dayOfMonthLabelSelected: List<Boolean> = List(7) { false },
    val toastEvent: SingleEvent<String>? = null
)
