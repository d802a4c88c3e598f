/*
 * The implementation returns only the first offer of the backend's response.
 */
package tabs.schedule.business;

import io.reactivex.Single;

import models.ShiftOffer;

/**
 * Reads one of the user's shift offers from the backend.
 */
public interface IShiftOfferRemoteRepository {

    Single<ShiftOffer> get(String offerId);
}
