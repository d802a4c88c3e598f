package co.velrevel.client.activities.supporting.swap.submit

import base.SingleEvent
import co.velrevel.client.base.features.IFeature
import tabs.schedule.view.utils.multirole.models.SwapShiftsModel

/** The swap submit page: the swap options, the message, and what to do next. */
data class ShiftRequestSubmitModel(
    val options: List<SwapShiftsModel>,
    val isMessageEnabled: Boolean,
    val messageHint: String,
    val isLoading: Boolean = false,
    val showNextButton: Boolean = false,
    val optionsText: String = "0",
    val backNavigationCommand: SingleEvent<IFeature>? = null,
    val showToast: SingleEvent<Unit>? = null,
)
