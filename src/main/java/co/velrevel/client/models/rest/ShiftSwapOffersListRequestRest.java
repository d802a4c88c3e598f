package co.velrevel.client.models.rest;

/**
 * Body of PUT workers/me/shiftOffers/{offerId}/decline, PUT workers/me/shiftSwapOffers/{offerId}/decline.
 */
public class ShiftSwapOffersListRequestRest {
}
