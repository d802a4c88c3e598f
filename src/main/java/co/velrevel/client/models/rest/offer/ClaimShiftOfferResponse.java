package co.velrevel.client.models.rest.offer;

/**
 * Response of POST worker/me/shiftOffers/{shiftId}/createAndClaim, PUT workers/me/shiftOffers/{offerId}/{action}, PUT workers/me/shiftSwapOffers/{shiftOfferId}/claim.
 */
public class ClaimShiftOfferResponse {
}
