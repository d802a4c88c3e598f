/*
 * Carries the business's global workforce sharing setting, kept as the server's text and not
 * checked against known values.
 */
package co.velrevel.client.models.rest.schedule;

/**
 * Response of GET schedule/getGlobalSchedulePreferences.
 */
public class WeekSchedulePreferencesResponse {
    private String workForceSharing;

    /** How workers of other locations may be scheduled, e.g. NoRestriction, AfterInitialSchedule. */
    public String getWorkForceSharing() {
        return workForceSharing;
    }
}
