/*
 * Deserialized entry for a team member outside the viewed shifts. The case is told by which of the
 * shift, the time off or the unscheduled flag is filled, and the unused references stay null.
 */
package models;

import java.io.Serializable;

/**
 * A team member of the day with no shift of the viewed kind: unscheduled, on time off, or with a
 * shift elsewhere.
 */
public class OtherWorker implements Serializable {
    private WorkerKey worker;
    private ScheduleWorkerShift workerShift;
    private TimeOff timeOff;
    private boolean isTMUnscheduled;

    public WorkerKey getWorker() {
        return worker;
    }

    public ScheduleWorkerShift getWorkerShift() {
        return workerShift;
    }

    public TimeOff getTimeOff() {
        return timeOff;
    }

    public boolean isTMUnscheduled() {
        return isTMUnscheduled;
    }
}
