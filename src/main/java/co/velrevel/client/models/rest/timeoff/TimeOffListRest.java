/*
 * Wraps a worker's time-off requests with the base response fields; the getter returns the held
 * list itself, or null when absent.
 */
package co.velrevel.client.models.rest.timeoff;

import co.velrevel.client.models.rest.BaseResponse;
import java.util.List;

/**
 * A page of time-off requests of a worker.
 */
public class TimeOffListRest extends BaseResponse {
    private List<TimeOffRequestRest> timeOffRequestRestList;

    public List<TimeOffRequestRest> getTimeOffRequestRestList() {
        return timeOffRequestRestList;
    }
}
