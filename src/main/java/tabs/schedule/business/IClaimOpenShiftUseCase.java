/*
 * ClaimOpenShiftUseCase implements it by creating an open-shift offer for the id.
 */
package tabs.schedule.business;

import io.reactivex.Single;

/**
 * Claims an open shift for the user; true once the claim request is received.
 */
public interface IClaimOpenShiftUseCase {

    Single<Boolean> claimOpenShift(String shiftId);
}
