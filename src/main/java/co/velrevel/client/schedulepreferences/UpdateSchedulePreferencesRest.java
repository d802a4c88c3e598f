package co.velrevel.client.schedulepreferences;

/**
 * Body of POST worker/schedulepreferences/updateSchedulePreferences, POST worker/updateSchedulePreferences.
 */
public class UpdateSchedulePreferencesRest {
}
