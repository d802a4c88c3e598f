package co.velrevel.client.repository.schedule;

public class WeeklySchedulePreferenceResponse {
}
