package co.velrevel.client.models.rest;

/**
 * Response of GET business/getLastVisited, GET worker/me/locations.
 */
public class MyLocationRest {
}
