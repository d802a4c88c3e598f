package co.velrevel.client.shift.offer.claim.business;

/**
 * The outcome of a claimed offer.
 */
public class OfferClaimResult {
}
