package co.velrevel.client.models.rest.preferences.schedule;

/**
 * Response of GET worker/querySchedulePreferences, GET worker/schedulepreferences/querySchedulePreferences.
 */
public class SchedulePreferencesResponse {
}
