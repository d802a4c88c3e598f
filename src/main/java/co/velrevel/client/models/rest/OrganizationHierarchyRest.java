/*
 * Wraps only the hierarchy list, with no status fields; MyLocationWithCatalog carries the same
 * element type next to locations.
 */
package co.velrevel.client.models.rest;

import co.velrevel.client.models.OrganizationHierarchy;

import java.util.List;

/**
 * Response of GET business/getOrganizationHierarchy.
 */
public class OrganizationHierarchyRest {
    private List<OrganizationHierarchy> organizationHierarchies;

    public List<OrganizationHierarchy> getOrganizationHierarchies() {
        return organizationHierarchies;
    }
}
