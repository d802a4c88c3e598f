/*
 * Holds the cover request screen's view state, with every flag off and no pending navigation event
 * by default.
 */
package co.velrevel.client.activities.supporting.cover

import base.SingleEvent

import co.velrevel.client.base.features.IFeature

data class CoverRequestModel(
    val progress: Boolean = false,
    val isListVisible: Boolean = false,
    val isEmptyListPlaceHolderVisible: Boolean = false,
    val isNextButtonEnabled: Boolean = false,
    val featureEvent: SingleEvent<IFeature>? = null
)
