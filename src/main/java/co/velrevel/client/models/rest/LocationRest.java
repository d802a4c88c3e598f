/*
 * Adds the subscription list, one LocationSubscription per location, to the inherited status
 * fields; it is null when the response omits it.
 */
package co.velrevel.client.models.rest;

import co.velrevel.client.models.LocationSubscription;
import java.util.List;

/**
 * The locations of the enterprise with the worker's subscriptions.
 */
public class LocationRest extends BaseResponse {
    private List<LocationSubscription> locationSubscriptionList;

    public List<LocationSubscription> getLocationSubscriptionList() {
        return locationSubscriptionList;
    }
}
