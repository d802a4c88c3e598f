/*
 * Declares the location chooser's backend calls, each a Single that delivers one value or an
 * error.
 */
package co.velrevel.client.locations.business;

import co.velrevel.client.models.MyLocation;
import co.velrevel.client.models.OrganizationHierarchy;

import io.reactivex.Single;

import java.util.List;

/**
 * The backend calls of the location chooser.
 */
public interface IChooseLocationUseCase {

    /** The locations the user visited last, the home location first. */
    Single<List<MyLocation>> fetchRecentLocations();

    /**
     * Locations matching the typed query.
     */
    Single<List<MyLocation>> searchLocations(String query);

    /**
     * The organization hierarchies, unwrapped from the response.
     */
    Single<List<OrganizationHierarchy>> getOrganizationHierarchy();

    /**
     * One location's details, by business id.
     */
    Single<MyLocation> getLocationDetails(String businessId);

    /** Reports the visit; true when the location is the user's home location. */
    Single<Boolean> onUserVisitedLocation(String businessId);
}
