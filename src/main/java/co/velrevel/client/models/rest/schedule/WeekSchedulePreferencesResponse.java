package co.velrevel.client.models.rest.schedule;

/**
 * Response of GET schedule/getGlobalSchedulePreferences.
 */
public class WeekSchedulePreferencesResponse {
}
