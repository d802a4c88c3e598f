package co.velrevel.client.models.rest.preferences.schedule;

public class SchedulePreferencesResponse {
}
