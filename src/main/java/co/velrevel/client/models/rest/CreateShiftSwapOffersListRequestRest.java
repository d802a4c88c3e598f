package co.velrevel.client.models.rest;

/**
 * Body of POST workers/me/shiftSwapOffers.
 */
public class CreateShiftSwapOffersListRequestRest {
}
