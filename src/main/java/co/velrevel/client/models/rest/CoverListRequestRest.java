package co.velrevel.client.models.rest;

/**
 * Body of POST workers/me/shiftCoverOffers.
 */
public class CoverListRequestRest {
}
