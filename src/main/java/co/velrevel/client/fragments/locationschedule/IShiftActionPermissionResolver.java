/*
 * A yes-or-no check made per shift, taking the whole ScheduleWorkerShift.
 */
package co.velrevel.client.fragments.locationschedule;

import models.ScheduleWorkerShift;

/**
 * Whether the user may act on a shift at all: a manager who may edit the team schedule, or a team
 * member acting on a shift of the team.
 */
public interface IShiftActionPermissionResolver {

    boolean isEnabled(ScheduleWorkerShift shift);
}
