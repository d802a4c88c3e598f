/*
 * Fetches one offer by id and returns the first entry of the response list. Any further entries
 * are ignored, and an empty list makes the Single fail.
 */
package tabs.schedule.business.impl;

import co.velrevel.client.services.LegionService;

import io.reactivex.Single;

import javax.inject.Inject;

import models.ShiftOffer;

import tabs.schedule.business.IShiftOfferRemoteRepository;

public class ShiftOfferRemoteRepository implements IShiftOfferRemoteRepository {

    private final LegionService legionService;

    @Inject
    ShiftOfferRemoteRepository(LegionService legionService) {
        this.legionService = legionService;
    }

    @Override
    public Single<ShiftOffer> get(String offerId) {
        return legionService.getShiftOffer(offerId).map(rest -> rest.getShiftOffer().get(0));
    }
}
