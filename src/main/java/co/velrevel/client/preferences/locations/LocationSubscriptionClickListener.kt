/*
 * Receives the item of a tapped row; LocationsAdapter calls it.
 */
package co.velrevel.client.preferences.locations

import co.velrevel.client.models.LocationSubscription

interface LocationSubscriptionClickListener {
    fun onLocationSubscriptionClicked(item: LocationSubscription)
}
