/*
 * Backs the location chooser with backend calls, unwrapping each response to the list or value the
 * chooser needs. Errors from the service pass through map unchanged to the subscriber.
 */
package co.velrevel.client.locations.business;

import co.velrevel.client.models.MyLocation;
import co.velrevel.client.models.OrganizationHierarchy;
import co.velrevel.client.services.LegionService;
import co.velrevel.client.usecases.IUserIdResolver;

import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;

import utils.LegionUtils;

public class ChooseLocationUseCase implements IChooseLocationUseCase {

    /**
     * Sent as the size limit of every search.
     */
    private static final int SEARCH_MAX_SIZE = 50;

    private final LegionService legionService;
    private final IUserIdResolver userIdResolver;

    @Inject
    ChooseLocationUseCase(LegionService legionService, IUserIdResolver userIdResolver) {
        this.legionService = legionService;
        this.userIdResolver = userIdResolver;
    }

    @Override
    public Single<List<MyLocation>> fetchRecentLocations() {
        return legionService.getLastVisitedLocations().map(rest -> rest.getLocations());
    }

    @Override
    public Single<List<MyLocation>> searchLocations(String query) {
        // The other two arguments are the same for every search; only the query varies.
        return legionService.searchLocations(query, "Location", false, SEARCH_MAX_SIZE)
                .map(rest -> rest.getLocations());
    }

    @Override
    public Single<List<OrganizationHierarchy>> getOrganizationHierarchy() {
        return legionService.getOrganizationHierarchy().map(rest -> rest.getOrganizationHierarchies());
    }

    @Override
    public Single<MyLocation> getLocationDetails(String businessId) {
        return legionService.getLocationDetails(businessId);
    }

    @Override
    public Single<Boolean> onUserVisitedLocation(String businessId) {
        // The visit response itself is discarded. The result compares the visited id with the home
        // location id read when the response arrives, so a failed report yields an error rather
        // than false.
        return legionService.cacheUserVisit(businessId)
                .map(response -> LegionUtils.equals(businessId, userIdResolver.getHomeLocationId()));
    }
}
