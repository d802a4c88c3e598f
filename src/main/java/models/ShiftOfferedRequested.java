/*
 * One side of a swap. It adds its own worker key and week-position strings to the common shift
 * fields, and only the worker key has a getter here.
 */
package models;

/**
 * One side of a swap offer: the shift offered or the shift requested, with its worker.
 */
public class ShiftOfferedRequested extends Shift {
    private WorkerKey workerKey;
    // Carried to the ScheduleWorkerShift the offers list and the offer details render it as.
    private String dayOfTheWeek;
    private String regularMinutes;
    private String year;
    private String weekStartDayOfTheYear;

    public WorkerKey getWorkerKey() {
        return workerKey;
    }
}
