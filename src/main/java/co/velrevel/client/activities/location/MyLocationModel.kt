package co.velrevel.client.activities.location

import base.SingleEvent

import co.velrevel.client.preferences.locations.LocationSubscriptionFeature

/** The my locations screen: its labels, the other locations switch, the home location and the events. */
data class MyLocationModel(
    val isPageProgressAnimationActive: Boolean,
    val allLocationsLabel: String,
    val myLocationsLabel: String,
    val isOtherLocationsSwitcherEnabled: Boolean,
    val otherLocationsSwitcherChecked: Boolean,
    val requestPermissionEvent: SingleEvent<Boolean>?,
    val isOtherLocationsSwitcherChecked: Boolean,
    val homeLocationDisplayAddress: String,
    val homeLocationName: String,
    val homeLocationPhotoPath: String?,
    val isHomeLocationAvailable: Boolean,
    val locationSubscription: SingleEvent<LocationSubscriptionFeature>? = null
)
