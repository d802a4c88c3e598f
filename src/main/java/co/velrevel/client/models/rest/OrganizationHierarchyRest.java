package co.velrevel.client.models.rest;

/**
 * Response of GET business/getOrganizationHierarchy.
 */
public class OrganizationHierarchyRest {
}
