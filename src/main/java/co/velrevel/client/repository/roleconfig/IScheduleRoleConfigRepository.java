package co.velrevel.client.repository.roleconfig;

import co.velrevel.client.models.rest.schedule.ScheduleRoleConfigRest;

import io.reactivex.Single;

/**
 * The work roles (names and colors) of the schedule week that holds a date.
 */
public interface IScheduleRoleConfigRepository {

    /**
     * The config of the week that starts on the given day of the year.
     */
    Single<ScheduleRoleConfigRest> getConfig(int year, int weekStartDayOfTheYear);

    /**
     * The config of the business week that holds the given time (ISO), read in the given zone.
     */
    Single<ScheduleRoleConfigRest> getConfig(String timeIso, String timeZoneId);
}
