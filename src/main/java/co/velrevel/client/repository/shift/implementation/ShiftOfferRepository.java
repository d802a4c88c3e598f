/*
 * Passes the offer id from the claim arguments to the service and returns its Single as is. No
 * caching, retry or thread switching happens here, so callers choose the schedulers.
 */
package co.velrevel.client.repository.shift.implementation;

import co.velrevel.client.models.rest.ShiftOfferRest;
import co.velrevel.client.repository.shift.IShiftOfferRepository;
import co.velrevel.client.services.LegionService;
import co.velrevel.client.shift.offer.claim.models.OfferClaimArguments;

import io.reactivex.Single;

import javax.inject.Inject;

/**
 * The offer by its id (workers/me/shiftOffers/{offerId}).
 */
public class ShiftOfferRepository implements IShiftOfferRepository {

    private final LegionService legionService;

    @Inject
    ShiftOfferRepository(LegionService legionService) {
        this.legionService = legionService;
    }

    @Override
    public Single<ShiftOfferRest> fetch(OfferClaimArguments offerClaimArguments) {
        // The other claim arguments are ignored.
        return legionService.getShiftOffer(offerClaimArguments.getOfferId());
    }
}
