package co.velrevel.client.models.rest;

/**
 * Body of POST worker/v2/updateAvailability.
 */
public class AvailabilityRest {
}
