/*
 * Pairs the location list with the hierarchy levels so both travel as one value; it is built
 * through its constructor and exposes both lists only through getters.
 */
package co.velrevel.client.models.rest;

import co.velrevel.client.models.MyLocation;
import co.velrevel.client.models.OrganizationHierarchy;
import java.util.List;

/**
 * Locations together with the levels of the organization hierarchy.
 */
public class MyLocationWithCatalog {
    private List<MyLocation> myLocations;
    private List<OrganizationHierarchy> organizationHierarchies;

    public List<MyLocation> getMyLocations() {
        return myLocations;
    }

    public List<OrganizationHierarchy> getOrganizationHierarchies() {
        return organizationHierarchies;
    }

    /**
     * Stores both lists as given, without copies or null checks.
     */
    public MyLocationWithCatalog(List<MyLocation> myLocations, List<OrganizationHierarchy> organizationHierarchies) {
        this.myLocations = myLocations;
        this.organizationHierarchies = organizationHierarchies;
    }
}
