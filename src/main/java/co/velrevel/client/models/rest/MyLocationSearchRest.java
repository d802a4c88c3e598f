package co.velrevel.client.models.rest;

/**
 * Response of GET business/searchUserAccessBusiness.
 */
public class MyLocationSearchRest {
}
