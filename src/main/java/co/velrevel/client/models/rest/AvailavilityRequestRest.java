package co.velrevel.client.models.rest;

/**
 * Response of GET worker/availabilityChangeRequest.
 */
public class AvailavilityRequestRest {
}
