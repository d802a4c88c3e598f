/*
 * Same shape as ScheduleWorkerShiftRest: a workerShifts list of ScheduleWorkerShift with the
 * inherited status.
 */
package co.velrevel.client.models.rest;

import java.util.List;
import models.ScheduleWorkerShift;

/**
 * The shifts of a worker in a week.
 */
public class WorkerShiftsRest extends BaseResponse {
    private List<ScheduleWorkerShift> workerShifts;

    public List<ScheduleWorkerShift> getWorkerShifts() {
        return workerShifts;
    }
}
