/*
 * Each fetch is a new request; the shown implementation reads only the offer id from the claim
 * arguments.
 */
package co.velrevel.client.repository.shift;

import co.velrevel.client.models.rest.ShiftOfferRest;
import co.velrevel.client.shift.offer.claim.models.OfferClaimArguments;

import io.reactivex.Single;

/**
 * Fetches the current state of a claimed offer.
 */
public interface IShiftOfferRepository {
    Single<ShiftOfferRest> fetch(OfferClaimArguments offerClaimArguments);
}
