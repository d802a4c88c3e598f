/*
 * Builds the intent that opens the location detail screen, passing the clicked subscription as a
 * serializable extra named "location".
 */
package co.velrevel.client.preferences.locations

import android.content.Context
import android.content.Intent

import co.velrevel.client.activities.LocationDetailActivity
import co.velrevel.client.base.features.BaseActivityFeature
import co.velrevel.client.models.LocationSubscription

import java.io.Serializable

class LocationSubscriptionFeature(
    private val locationSubscription: LocationSubscription
) : BaseActivityFeature() {
    override fun getIntent(context: Context): Intent {
        val intent = Intent(context, LocationDetailActivity::class.java)
        // The cast throws at runtime if the subscription isn't Serializable.
        intent.putExtra("location", locationSubscription as Serializable)
        return intent
    }
}
