/*
 * Delegates entirely to ScheduledShiftDetailsFeature, passing the shift and false as its second
 * constructor argument. Routing and the Intent come from that parent class.
 */
package co.velrevel.client.base.features;

import co.velrevel.client.activities.scheduled.shift.ScheduledShiftDetailsFeature;

import models.ScheduleWorkerShift;

/** Opens a shift's details from outside the home page (a colleague's week on their profile). */
public class ShiftDetailsFeature extends ScheduledShiftDetailsFeature {

    public ShiftDetailsFeature(ScheduleWorkerShift scheduleWorkerShift) {
        super(scheduleWorkerShift, false);
    }
}
