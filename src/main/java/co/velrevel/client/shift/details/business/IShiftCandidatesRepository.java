/*
 * Lists a shift's candidates for the screen, either the recommended set or those matching a filter
 * text, each as one asynchronous list.
 */
package co.velrevel.client.shift.details.business;

import java.util.List;

import co.velrevel.client.shift.details.models.CandidateData;
import io.reactivex.Single;

/** The candidates of a shift: recommended, or found by a search text. */
public interface IShiftCandidatesRepository {

    Single<List<CandidateData>> getRecommended(String shiftId);

    Single<List<CandidateData>> getSearch(String shiftId, String filter);
}
