package co.velrevel.client.repository.schedule;

/**
 * Response of GET business/getConsoleWeeklySchedulePreference.
 */
public class WeeklySchedulePreferenceResponse {
}
