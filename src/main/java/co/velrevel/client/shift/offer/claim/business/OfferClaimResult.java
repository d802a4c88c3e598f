package co.velrevel.client.shift.offer.claim.business;

import co.velrevel.client.shift.offer.claim.models.OfferClaimArguments;

/**
 * The outcome of a claimed offer: the claim it answers.
 */
public class OfferClaimResult {
    private final OfferClaimArguments offerClaimArguments;

    public OfferClaimResult(OfferClaimArguments offerClaimArguments) {
        this.offerClaimArguments = offerClaimArguments;
    }

    public OfferClaimArguments getOfferClaimArguments() {
        return offerClaimArguments;
    }
}
