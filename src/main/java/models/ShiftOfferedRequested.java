package models;

/**
 * One side of a swap offer: the shift offered or the shift requested, with its worker.
 */
public class ShiftOfferedRequested extends Shift {
    private WorkerKey workerKey;
    // Both carried to the ScheduleWorkerShift the offers list renders it as.
    private String dayOfTheWeek;
    private String regularMinutes;

    public WorkerKey getWorkerKey() {
        return workerKey;
    }
}
