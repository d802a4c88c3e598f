package co.velrevel.client.models.rest;

/**
 * Body of POST workers/locationSubscriptions.
 */
public class LocationListRequestRest {
}
