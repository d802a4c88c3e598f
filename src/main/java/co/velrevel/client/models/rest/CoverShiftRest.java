package co.velrevel.client.models.rest;

/**
 * Response of POST workers/me/shiftCoverOffers.
 */
public class CoverShiftRest {
}
