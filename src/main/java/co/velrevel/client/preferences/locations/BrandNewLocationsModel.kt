/*
 * State of one locations list: its rows, the empty-state text, the two switch flags and an
 * optional navigation event.
 */
package co.velrevel.client.preferences.locations

import base.SingleEvent

import co.velrevel.client.models.LocationSubscription

data class BrandNewLocationsModel(
    val list: List<LocationSubscription>,
    val emptyListMessage: String,
    val otherLocationsEnabled: Boolean,
    val otherLocationsDisabled: Boolean,
    val singleEvent: SingleEvent<LocationSubscriptionFeature>? = null
)
