/*
 * Sorts shifts by comparing their parsed start times, then their parsed end times. Only when both
 * match does it fall back to the workers' display names.
 */
package co.velrevel.client.fragments.locationschedule;

import co.velrevel.client.timeoff.models.TimeOffUtils;

import java.util.Comparator;

import models.ScheduleWorkerShift;
import models.WorkerKey;

/**
 * Orders a day's shifts by start, then by end, then by worker name; open shifts (no worker) come
 * after the assigned shifts of the same times.
 */
public class ScheduleWorkerShiftComparator implements Comparator<ScheduleWorkerShift> {

    @Override
    public int compare(ScheduleWorkerShift o1, ScheduleWorkerShift o2) {
        // Dates are parsed again on every comparison rather than cached.
        int result = TimeOffUtils.parseIsoDateTimeFormat(o1.getShiftStartDate())
                .compareTo(TimeOffUtils.parseIsoDateTimeFormat(o2.getShiftStartDate()));
        if (result != 0) {
            return result;
        }
        result = TimeOffUtils.parseIsoDateTimeFormat(o1.getShiftEndDate())
                .compareTo(TimeOffUtils.parseIsoDateTimeFormat(o2.getShiftEndDate()));
        if (result != 0) {
            return result;
        }
        return compareWorkers(o1.getWorkerKey(), o2.getWorkerKey());
    }

    /**
     * A missing worker key and a key without a display name are treated alike, and both sort last.
     * Null against "Ann" gives 1, "Ann" against null gives -1, and two nulls give 0. Otherwise
     * case is ignored, so "alice" comes before "Bob".
     */
    private static int compareWorkers(WorkerKey w1, WorkerKey w2) {
        String name1 = w1 != null ? w1.getDisplayName() : null;
        String name2 = w2 != null ? w2.getDisplayName() : null;
        if (name1 == null || name2 == null) {
            return name1 == null ? (name2 == null ? 0 : 1) : -1;
        }
        return name1.compareToIgnoreCase(name2);
    }
}
