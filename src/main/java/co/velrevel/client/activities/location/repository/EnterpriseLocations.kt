package co.velrevel.client.activities.location.repository

import co.velrevel.client.models.LocationSubscription

/**
 * The enterprise's locations for the worker: the home location, the others, and those of the
 * others the worker follows (an enabled subscription).
 */
data class EnterpriseLocations(
    val myHomeLocation: LocationSubscription,
    val allLocations: List<LocationSubscription>,
    val myLocations: List<LocationSubscription>
)
