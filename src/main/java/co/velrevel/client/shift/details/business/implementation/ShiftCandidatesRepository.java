/*
 * Passes candidate requests straight to the remote repository. It adds no caching, filtering or
 * error handling, so callers get the backend's list and errors exactly as they arrive.
 */
package co.velrevel.client.shift.details.business.implementation;

import java.util.List;

import javax.inject.Inject;

import co.velrevel.client.shift.details.business.IShiftCandidatesRemoteRepository;
import co.velrevel.client.shift.details.business.IShiftCandidatesRepository;
import co.velrevel.client.shift.details.models.CandidateData;
import io.reactivex.Single;

/** The candidates of a shift, as the backend gives them. */
public class ShiftCandidatesRepository implements IShiftCandidatesRepository {

    private final IShiftCandidatesRemoteRepository remoteRepository;

    @Inject
    ShiftCandidatesRepository(IShiftCandidatesRemoteRepository remoteRepository) {
        this.remoteRepository = remoteRepository;
    }

    @Override
    public Single<List<CandidateData>> getRecommended(String shiftId) {
        return remoteRepository.getRecommendedAPICall(shiftId);
    }

    @Override
    public Single<List<CandidateData>> getSearch(String shiftId, String filter) {
        // The filter goes unchanged into the search text, so a null or empty filter means whatever
        // the remote call makes of it.
        return remoteRepository.getSearchWorkerAPICall(shiftId, filter);
    }
}
