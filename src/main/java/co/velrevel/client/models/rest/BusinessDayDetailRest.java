/*
 * Response holding three lists for one business day. Assigned and open shifts share the
 * ScheduleWorkerShift type, while other workers use OtherWorker. Each list is null when the
 * response omits it, so callers check before iterating.
 */
package co.velrevel.client.models.rest;

import java.util.List;
import models.OtherWorker;
import models.ScheduleWorkerShift;

/**
 * A day of a business: the assigned shifts, the open shifts and the other workers.
 */
public class BusinessDayDetailRest extends BaseResponse {
    private List<ScheduleWorkerShift> workerShiftList;
    private List<ScheduleWorkerShift> openShiftsList;
    private List<OtherWorker> otherWorkerList;

    public List<ScheduleWorkerShift> getWorkerShiftList() {
        return workerShiftList;
    }

    public List<ScheduleWorkerShift> getOpenShiftsList() {
        return openShiftsList;
    }

    public List<OtherWorker> getOtherWorkerList() {
        return otherWorkerList;
    }
}
