/*
 * Builds the input for the calendar sync worker: a map of argument keys to values, tagged with the
 * calendar worker tag. Whether the year and week-start day are present decides if the worker syncs
 * one week or the current and the next.
 */
package co.velrevel.client.workers.calendar;

import co.velrevel.client.managers.IWorkersLauncher;
import co.velrevel.client.managers.WorkerArguments;

import java.util.HashMap;
import java.util.Map;

/**
 * The arguments of the calendar synchronization worker, which copies the user's shifts into the
 * device calendar: started by the app itself (the schedule page, a schedule push) or by the user
 * from the settings, for one business week or for the weeks ahead.
 */
public final class CalendarSynchronizationWorker {

    /**
     * KtCalendarSynchronizationWorker reads these keys from its input data, with false and -1 as
     * the defaults when a key is absent.
     */
    public static final String ARG_AUTOMATIC = "automatic";
    public static final String ARG_YEAR = "year";
    public static final String ARG_WEEK_START_DAY_OF_THE_YEAR = "weekStartDayOfTheYear";

    private CalendarSynchronizationWorker() {
    }

    /**
     * The weeks ahead.
     */
    public static WorkerArguments createCalendarSyncWorkerArguments(boolean automatic) {
        // With no year or start day, the worker reads -1 for both and syncs the current business
        // week and the next.
        final Map<String, Object> arguments = new HashMap<>();
        arguments.put(ARG_AUTOMATIC, automatic);
        return new WorkerArguments(IWorkersLauncher.TAG_CALENDAR, arguments);
    }

    /**
     * The business week that starts on the given day of the year.
     */
    public static WorkerArguments createCalendarSyncWorkerArguments(boolean automatic, int year,
                                                                    int weekStartDayOfTheYear) {
        final Map<String, Object> arguments = new HashMap<>();
        arguments.put(ARG_AUTOMATIC, automatic);
        arguments.put(ARG_YEAR, year);
        arguments.put(ARG_WEEK_START_DAY_OF_THE_YEAR, weekStartDayOfTheYear);
        return new WorkerArguments(IWorkersLauncher.TAG_CALENDAR, arguments);
    }
}
