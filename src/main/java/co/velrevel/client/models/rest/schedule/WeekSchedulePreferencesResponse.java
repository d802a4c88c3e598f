package co.velrevel.client.models.rest.schedule;

public class WeekSchedulePreferencesResponse {
}
