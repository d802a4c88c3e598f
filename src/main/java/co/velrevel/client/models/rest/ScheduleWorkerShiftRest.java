/*
 * One shape serves several calls: a week's shifts and a single shift both come in the workerShifts
 * list, alongside the inherited status, and the list is null when omitted.
 */
package co.velrevel.client.models.rest;

import java.util.List;

import models.ScheduleWorkerShift;

/**
 * Response of GET workers/me/replacementShifts/{shiftId}, GET workershifts/getWorkerShiftsForUser/me, GET workershifts/{shiftId}, PUT workers/me/shifts/{shiftId}/cancelOffers, PUT workers/me/shifts/{shiftId}/drop.
 * The worker's shifts of the asked week (or the one shift the call is about).
 */
public class ScheduleWorkerShiftRest extends BaseResponse {
    private List<ScheduleWorkerShift> workerShifts;

    public List<ScheduleWorkerShift> getWorkerShifts() {
        return workerShifts;
    }
}
