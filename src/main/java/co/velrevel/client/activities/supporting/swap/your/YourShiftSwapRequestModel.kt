/*
 * Immutable screen state. The view model replaces it with copies, and featureEvent, when set,
 * wraps a navigation feature in a SingleEvent.
 */
package co.velrevel.client.activities.supporting.swap.your

import base.SingleEvent

import co.velrevel.client.base.features.IFeature

data class YourShiftSwapRequestModel(
    val progress: Boolean = false,
    val isListVisible: Boolean = false,
    val isEmptyListPlaceHolderVisible: Boolean = false,
    val isNextButtonEnabled: Boolean = false,
    val featureEvent: SingleEvent<IFeature>? = null
)
