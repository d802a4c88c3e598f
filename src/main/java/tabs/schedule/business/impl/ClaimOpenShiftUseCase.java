/*
 * Claims an open shift by asking the backend to create an open-shift offer for its id. The
 * response body is dropped and any success maps to true. Failures pass through unchanged as Single
 * errors.
 */
package tabs.schedule.business.impl;

import co.velrevel.client.services.LegionService;

import io.reactivex.Single;

import javax.inject.Inject;

import tabs.schedule.business.IClaimOpenShiftUseCase;

public class ClaimOpenShiftUseCase implements IClaimOpenShiftUseCase {

    private final LegionService legionService;

    @Inject
    ClaimOpenShiftUseCase(LegionService legionService) {
        this.legionService = legionService;
    }

    @Override
    public Single<Boolean> claimOpenShift(String shiftId) {
        return legionService.createOpenShiftOffer(shiftId).map(response -> true);
    }
}
