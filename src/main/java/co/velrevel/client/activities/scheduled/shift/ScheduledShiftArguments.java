/*
 * Immutable AutoValue holder that carries a single schedule worker shift as arguments; create is
 * the only way to build one.
 */
package co.velrevel.client.activities.scheduled.shift;

import com.google.auto.value.AutoValue;

import models.ScheduleWorkerShift;

@AutoValue
public abstract class ScheduledShiftArguments {

    public abstract ScheduleWorkerShift getScheduleWorkerShift();

    public static ScheduledShiftArguments create(ScheduleWorkerShift scheduleWorkerShift) {
        return new AutoValue_ScheduledShiftArguments(scheduleWorkerShift);
    }
}
