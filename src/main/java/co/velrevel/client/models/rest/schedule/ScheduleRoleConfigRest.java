/*
 * Lists the schedule's work role display settings; the getter returns the held list itself, or
 * null when the response lacked it.
 */
package co.velrevel.client.models.rest.schedule;

import co.velrevel.client.models.rest.BaseResponse;
import java.io.Serializable;
import java.util.List;

/**
 * The work roles of the schedule with their display names and colors.
 */
public class ScheduleRoleConfigRest extends BaseResponse implements Serializable {
    private List<WorkRoleConfigRest> scheduleRoleConfig;

    public List<WorkRoleConfigRest> getScheduleRoleConfig() {
        return scheduleRoleConfig;
    }
}
