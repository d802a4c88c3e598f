/*
 * Fetches the enterprise's location subscriptions for the worker and splits them into three
 * groups: the home location, the other locations, and those others the worker has enabled.
 */
package co.velrevel.client.activities.location.repository

import co.velrevel.client.services.LegionService
import co.velrevel.client.usecases.IUserIdResolver

import helpers.LegionPrefsManager

import io.reactivex.Single

import javax.inject.Inject

import tabs.home.teammember.view.widgets.clocking.confirmation.GeoData

interface ILocationsRemoteRepository {
    /** The enterprise's locations with the worker's subscriptions, their distance from the position when given. */
    fun getLocations(geoData: GeoData?): Single<EnterpriseLocations>
}

class LocationsRemoteRepository @Inject constructor(
    private val legionService: LegionService,
    private val legionPrefsManager: LegionPrefsManager,
    private val userIdResolver: IUserIdResolver
) : ILocationsRemoteRepository {

    /**
     * The enterprise id is read from preferences on every call. Without a position, latitude and
     * longitude are sent as null. The split compares businessId to the resolver's home id,
     * ignoring case.
     */
    override fun getLocations(geoData: GeoData?): Single<EnterpriseLocations> =
        legionService.getLocations(legionPrefsManager.get("workerBusinessEnterpriseId"),
            geoData?.latitude?.toString(), geoData?.longitude?.toString())
            .map { rest ->
                val homeLocationId = userIdResolver.homeLocationId
                val (home, others) = rest.locationSubscriptionList.orEmpty()
                    .partition { it.location.businessId.equals(homeLocationId, ignoreCase = true) }
                // first() throws NoSuchElementException when no location matches the home id, and
                // that fails the Single. A null subscription counts as not followed.
                EnterpriseLocations(home.first(), others, others.filter { it.subscription?.isEnable == true })
            }
}
