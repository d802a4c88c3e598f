/*
 * Same shape as MyLocationRest, a locations list of MyLocation without status fields, held as a
 * separate type.
 */
package co.velrevel.client.models.rest;

import co.velrevel.client.models.MyLocation;

import java.util.List;

/**
 * Response of GET business/searchUserAccessBusiness.
 */
public class MyLocationSearchRest {
    private List<MyLocation> locations;

    public List<MyLocation> getLocations() {
        return locations;
    }
}
