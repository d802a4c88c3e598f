/*
 * Reads the device position once per subscription, through LocationManager, from the enabled
 * providers' last fixes. It fails when no provider has one.
 */
package tabs.home.teammember.view.widgets.clocking.confirmation

import android.annotation.SuppressLint
import android.content.Context
import android.location.LocationManager

import io.reactivex.Observable

import javax.inject.Inject

/**
 * The device's last known position, from the most accurate of its enabled location providers;
 * fails when the device knows none.
 */
class DeviceGeoDataProvider @Inject constructor(private val context: Context) : IGeoDataProvider {
    /**
     * Permission lint is suppressed, so subscribers must hold location permission first; without
     * it LocationManager throws SecurityException.
     */
    @SuppressLint("MissingPermission")
    override fun getGeoData(): Observable<GeoData> = Observable.fromCallable {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Enabled providers only, and those without a fix are skipped. The smallest accuracy
        // radius wins, so a gps fix at 5 m beats a network fix at 40 m.
        val location = locationManager.getProviders(true)
            .mapNotNull { locationManager.getLastKnownLocation(it) }
            .minByOrNull { it.accuracy }
            ?: throw IllegalStateException("no known position")
        GeoData(location.latitude, location.longitude, location.accuracy)
    }
}
