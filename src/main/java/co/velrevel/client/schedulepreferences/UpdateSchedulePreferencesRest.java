package co.velrevel.client.schedulepreferences;

public class UpdateSchedulePreferencesRest {
}
