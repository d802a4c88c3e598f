/*
 * Holds the screen's state as one immutable value; every field has a default, so a bare
 * constructor yields an idle state with nothing enabled, selected or visible.
 */
package co.velrevel.client.activities.supporting.swap.my

import base.SingleEvent
import co.velrevel.client.base.features.IFeature
import co.velrevel.client.ui.shift.models.EmptyDayModel

data class MyShiftSwapRequestModel(
    val isLoading: Boolean = false,
    val datePickerEnable: Boolean = false,
    val noteViewVisibility: Boolean = false,
    val nextButtonEnabled: Boolean = false,
    val actionBarSubTitle: String = "0",
    val featureSingleEvent: SingleEvent<IFeature>? = null,
    val dayOfWeekLabels: List<EmptyDayModel> = List(7) { EmptyDayModel() },
    val dayOfMonthLabelEnabled: List<Boolean> = List(7) { false },
    val dayOfMonthLabelSelected: List<Boolean> = List(7) { false },
    val snackbarModelSingleEvent: SingleEvent<String>? = null
)
