/*
 * Wraps one WorkerShiftSummary with the inherited status; it is null when the response omits it.
 */
package co.velrevel.client.models.rest;

import models.WorkerShiftSummary;

/**
 * Response of GET workershifts/getWorkerShiftsSummaryForUser/me: the totals of the user's week.
 */
public class WorkerShiftSummaryRest extends BaseResponse {
    private WorkerShiftSummary workerShiftSummary;

    public WorkerShiftSummary getWorkerShiftSummary() {
        return workerShiftSummary;
    }
}
