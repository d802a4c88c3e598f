/*
 * Turns either a year and week-start day, or an ISO time, into a role-config request for the
 * user's effective location. The ISO form is converted to the given zone and mapped to its
 * business week start by the week resolver. It then goes through the numeric form, so every
 * request reads the location and logs in one place.
 */
package co.velrevel.client.repository.roleconfig;

import co.velrevel.client.models.rest.schedule.ScheduleRoleConfigRest;
import co.velrevel.client.repository.shift.implementation.IUltimateBusinessWeekResolver;
import co.velrevel.client.services.LegionService;
import co.velrevel.client.timeoff.models.TimeOffUtils;
import co.velrevel.client.usecases.IFastLogger;
import co.velrevel.client.usecases.IUserIdResolver;

import io.reactivex.Single;

import javax.inject.Inject;

import org.threeten.bp.LocalDate;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;

/**
 * Fetches the work roles of a schedule week for the location the user works with.
 */
public class ScheduleRoleConfigRepository implements IScheduleRoleConfigRepository {

    private final LegionService legionService;
    private final IUserIdResolver userIdResolver;
    private final IUltimateBusinessWeekResolver ultimateBusinessWeekResolver;
    private final IFastLogger fastLogger;

    @Inject
    ScheduleRoleConfigRepository(LegionService legionService,
                                 IUserIdResolver userIdResolver,
                                 IUltimateBusinessWeekResolver ultimateBusinessWeekResolver,
                                 IFastLogger fastLogger) {
        this.legionService = legionService;
        this.userIdResolver = userIdResolver;
        this.ultimateBusinessWeekResolver = ultimateBusinessWeekResolver;
        this.fastLogger = fastLogger.with(this);
    }

    @Override
    public Single<ScheduleRoleConfigRest> getConfig(int year, int weekStartDayOfTheYear) {
        // Deferred so the location id is read at each subscription, not when the Single is built;
        // a location change between the two is picked up.
        return Single.defer(() -> {
            final String level = userIdResolver.getEffectiveLocationId();
            fastLogger.log("getConfig " + year + "/" + weekStartDayOfTheYear + " for " + level);
            return legionService.getScheduleRoleConfig(year, weekStartDayOfTheYear, level);
        });
    }

    @Override
    public Single<ScheduleRoleConfigRest> getConfig(String timeIso, String timeZoneId) {
        return Single.defer(() -> {
            // ZoneId.of throws on an unknown zone id, and inside defer that becomes the Single's
            // error. Converting to the same instant in that zone makes the week follow the zone's
            // local date. For example, a time just after midnight UTC can still fall on the
            // previous day in a zone west of UTC.
            final ZonedDateTime time = TimeOffUtils.parseIsoDateTimeFormat(timeIso, timeZoneId)
                    .withZoneSameInstant(ZoneId.of(timeZoneId));
            final LocalDate weekStart = ultimateBusinessWeekResolver.getWeekStartDayOfTheYear(time);
            return getConfig(weekStart.getYear(), weekStart.getDayOfYear());
        });
    }
}
