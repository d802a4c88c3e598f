/*
 * Declares the two backend calls for a shift's candidates, each emitting one list: recommendations
 * by shift id, and workers that match a search text.
 */
package co.velrevel.client.shift.details.business;

import java.util.List;

import co.velrevel.client.shift.details.models.CandidateData;
import io.reactivex.Single;

/** The backend's candidates of a shift: its recommendations, and the workers a search finds. */
public interface IShiftCandidatesRemoteRepository {

    Single<List<CandidateData>> getRecommendedAPICall(String scheduleShiftId);

    Single<List<CandidateData>> getSearchWorkerAPICall(String scheduledShiftsId, String searchBy);
}
