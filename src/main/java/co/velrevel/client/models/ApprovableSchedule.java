/*
 * An approval item for a schedule publish; it adds to the common Approvable data the worker who
 * updated it and the span as year and day-of-year pairs.
 */
package co.velrevel.client.models;

import models.WorkerKey;

/**
 * A schedule (re)publish for approval: the week span as year and day of year, and who updated it.
 */
public class ApprovableSchedule extends Approvable {
    private WorkerKey updatedByWorker;
    /**
     * Year and day of year are kept as separate ints, so a span can cross a year end, such as day
     * 362 of one year to day 3 of the next.
     */
    private int startYear;
    private int startDayOfYear;
    private int endYear;
    private int endDayOfYear;

    public WorkerKey getUpdatedByWorker() {
        return updatedByWorker;
    }

    public int getStartYear() {
        return startYear;
    }

    public int getStartDayOfYear() {
        return startDayOfYear;
    }

    public int getEndYear() {
        return endYear;
    }

    public int getEndDayOfYear() {
        return endDayOfYear;
    }
}
