package co.velrevel.client.shift.offer.claim.business;

import co.velrevel.client.shift.offer.claim.models.OfferClaimArguments;

import io.reactivex.Single;

/**
 * Claims an offer: an open or cover shift offer, or a swap offer (accepting it).
 */
public interface IClaimOfferUseCase {
    Single<OfferClaimResult> claim(OfferClaimArguments offerClaimArguments);
}
