package co.velrevel.client.shift.offer.decline.business.impl;

import co.velrevel.client.models.rest.ShiftSwapOffersListRequestRest;
import co.velrevel.client.services.LegionService;
import co.velrevel.client.shift.offer.decline.business.IOfferDeclineUseCase;
import co.velrevel.client.shift.offer.decline.models.OfferDeclineArguments;

import io.reactivex.Single;

import javax.inject.Inject;

/**
 * PUT workers/me/shiftOffers/{offerId}/decline for an open shift offer,
 * PUT workers/me/shiftSwapOffers/{offerId}/decline for a swap offer.
 */
public class OfferDeclineUseCase implements IOfferDeclineUseCase {
    private final LegionService legionService;

    @Inject
    OfferDeclineUseCase(LegionService legionService) {
        this.legionService = legionService;
    }

    @Override
    public Single<OfferDeclineArguments> decline(OfferDeclineArguments args) {
        ShiftSwapOffersListRequestRest body = new ShiftSwapOffersListRequestRest();
        return (args.isOpenShift()
                ? legionService.declineShiftOffer(args.getOfferId(), body)
                : legionService.declineShiftSwapOffer(args.getOfferId(), body))
                .map(response -> args);
    }
}
