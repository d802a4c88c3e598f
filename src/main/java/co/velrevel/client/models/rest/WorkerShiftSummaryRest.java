package co.velrevel.client.models.rest;

/**
 * Response of GET workershifts/getWorkerShiftsSummaryForUser/me.
 */
public class WorkerShiftSummaryRest {
}
