/*
 * In CreateTimeOffUseCase, create runs the server's check before sending and createAnyway skips
 * it; both emit true on success or a LegionError on refusal.
 */
package co.velrevel.client.timeoff.interfaces;

import co.velrevel.client.timeoff.models.DatesSelectionResult;

import io.reactivex.Single;

/** Sends a time off request for the dates, reason and message. */
public interface ICreateTimeOffUseCase {

    Single<Boolean> create(String customMessage, String timeOffReasonId, DatesSelectionResult dates);

    Single<Boolean> createAnyway(String customMessage, String timeOffReasonId, DatesSelectionResult dates);
}
