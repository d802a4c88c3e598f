package co.velrevel.client.models.rest;

/**
 * Response of GET v1.1/messaging/consent.
 */
public class ConsentRest {
}
