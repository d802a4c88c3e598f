/*
 * Wraps a list of MyLocation without a BaseResponse parent, so there is no status; the list is
 * null when omitted.
 */
package co.velrevel.client.models.rest;

import co.velrevel.client.models.MyLocation;

import java.util.List;

/**
 * Response of GET business/getLastVisited, GET worker/me/locations.
 */
public class MyLocationRest {
    private List<MyLocation> locations;

    public List<MyLocation> getLocations() {
        return locations;
    }
}
