/*
 * Builds the worker's upcoming shifts from three consecutive schedule weeks. fetchImpl resolves
 * the week start, as a year and day of the year, for the start date and for one and two weeks
 * later. It requests the three week schedules and combines them with Single.zip, which fails if
 * any of the requests fails. Each worker shift is mapped into a ScheduledShift, with its times
 * moved into the business time zone and tagged with the regular minutes summed over all shifts of
 * its week. Shifts ending at or before the start date are dropped, and failures reach subscribers
 * through the injected error generator.
 */
package tabs.home.teammember.view.widgets.scheduled.repositories;

import android.graphics.Color;

import co.velrevel.client.base.interfaces.IComplexWeekStartDayOfTheYearResolver;
import co.velrevel.client.base.interfaces.ILegionErrorGenerator;
import co.velrevel.client.base.interfaces.IWeekStartDayResolver;
import co.velrevel.client.services.LegionService;
import co.velrevel.client.timeoff.implementations.Mapping;
import co.velrevel.client.timeoff.models.TimeOffUtils;
import co.velrevel.client.usecases.IFastLogger;
import co.velrevel.client.utils.constants.Constants;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import models.BusinessKey;
import models.ScheduleWorkerShift;

import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;

import tabs.home.teammember.view.widgets.scheduled.models.ScheduledShift;

public class ScheduledUserShiftRepository implements IScheduledUserShiftRepository {

    /**
     * The string is parsed by TimeOffUtils and then moved to the given zone keeping the same
     * instant. For example, 14:00 at UTC becomes 09:00 in a zone five hours behind UTC.
     */
    private static ZonedDateTime getZonedDateTime(String dateTimeString, ZoneId timeZone) {
        return TimeOffUtils.parseIsoDateTimeFormat(dateTimeString).withZoneSameInstant(timeZone);
    }

    /**
     * This formats a date back to an ISO string for the builder's start and end, so the shift text
     * carries the business-zone clock time.
     */
    private static String serializeDate(ZonedDateTime date) {
        return Constants.ISO_DATE_TIME_FORMATTER.format(date);
    }

    private final LegionService legionService;
    private final ILegionErrorGenerator legionErrorGenerator;
    private final IWeekStartDayResolver weekStartDayResolver;
    private final IFastLogger fastLogger;

    @Inject
    ScheduledUserShiftRepository(
            final LegionService legionService,
            final ILegionErrorGenerator legionErrorGenerator,
            final IWeekStartDayResolver weekStartDayResolver,
            final IFastLogger logger) {
        this.legionService = legionService;
        this.legionErrorGenerator = legionErrorGenerator;
        this.weekStartDayResolver = weekStartDayResolver;
        this.fastLogger = logger.with(this);
    }

    @Override
    public Single<List<ScheduledShift>> fetch(ZonedDateTime startDate) {
        // Errors from the week requests or the combining step reach subscribers as the value
        // legionErrorGenerator.generate returns for them.
        return fetchImpl(startDate).onErrorResumeNext(e -> Single.error(legionErrorGenerator.generate(e)));
    }

    /**
     * Fetches the list of the upcoming shifts since {@param startDate}
     * up until 3 weeks ahead
     *
     * @param startDate A start date for fetching upcoming shifts
     */
    private Single<List<ScheduledShift>> fetchImpl(ZonedDateTime startDate) {
        return Single.defer(() -> {

            // Dropping the zone means weeks are resolved from the clock time of startDate in its
            // own zone.
            final LocalDateTime startDateLocal = startDate.toLocalDateTime();

            // The year and day-of-year pair of each resolved week start is what the schedule
            // request for that week receives.
            final IComplexWeekStartDayOfTheYearResolver.StartDayOfTheWeek thisWeekStart = weekStartDayResolver.resolve(startDateLocal);
            final IComplexWeekStartDayOfTheYearResolver.StartDayOfTheWeek nextWeekStart = weekStartDayResolver.resolve(startDateLocal.plusWeeks(1));
            final IComplexWeekStartDayOfTheYearResolver.StartDayOfTheWeek weekAfterNextStart = weekStartDayResolver.resolve(startDateLocal.plusWeeks(2));

            return Single.zip(
                    legionService.getWeekScheduleSingle(thisWeekStart.year, thisWeekStart.dayOfTheYear),
                    legionService.getWeekScheduleSingle(nextWeekStart.year, nextWeekStart.dayOfTheYear),
                    legionService.getWeekScheduleSingle(weekAfterNextStart.year, weekAfterNextStart.dayOfTheYear),
                    (currentWeek, nextWeek, nextNextWeek) -> {

                        fastLogger.log("fetchImpl: here are... " +
                                "This week has " + currentWeek + ". " +
                                "Next week has " + nextWeek + ". " +
                                "And week after next has " + nextNextWeek);

                        // Shifts are gathered in week order: current week, then next week, then
                        // the week after. A week whose shift list is null adds nothing.
                        final List<ScheduleWorkerShift> allWeeks = new ArrayList<>();

                        List<ScheduleWorkerShift> shift = currentWeek.getWorkerShifts();
                        if (shift != null) {
                            allWeeks.addAll(shift);
                        }

                        shift = nextWeek.getWorkerShifts();
                        if (shift != null) {
                            allWeeks.addAll(shift);
                        }

                        shift = nextNextWeek.getWorkerShifts();
                        if (shift != null) {
                            allWeeks.addAll(shift);
                        }

                        final List<ScheduledShift> mappedObjects = new ArrayList<>();
                        final Set<String> mappingExceptions = new HashSet<>();

                        for (final ScheduleWorkerShift shiftRest : allWeeks) {

                            // The week total is recomputed for every shift by scanning all
                            // gathered shifts, so n shifts cost about 2·n·n week resolutions.
                            int weekRegularMinutes = getWeekRegularMinutes(allWeeks, shiftRest);
                            final Mapping<ScheduledShift> result = map(shiftRest, weekRegularMinutes);

                            if (result.getException() != null) {
                                mappingExceptions.add(result.getException().getMessage());
                                continue;
                            }

                            final ScheduledShift res = result.getResult();
                            // A shift is kept only when it ends strictly after startDate, so one
                            // still in progress at startDate stays in the list. A shift ending at
                            // 10:00 is dropped for a startDate of 10:00.
                            if (res != null && res.getEndDate().isAfter(startDate)) {
                                mappedObjects.add(res);
                            }
                        }

                        int numOfException = 0;
                        for (final String exception : mappingExceptions) {
                            fastLogger.log("fetchImpl: here are some mapping exceptions (" + numOfException + " of " + mappingExceptions.size() + "): " + exception);
                            numOfException++;
                        }

                        return mappedObjects;
                    });
        });
    }

    /**
     * A null record and any exception raised while mapping, such as a null business key, an
     * unknown zone id or an unparsable date, come back as a failed Mapping rather than being
     * thrown.
     */
    private Mapping<ScheduledShift> map(final ScheduleWorkerShift shiftRest, final int weekRegularMinutes) {
        if (shiftRest == null) {
            return Mapping.create(new NullPointerException("Rest object is null."));
        }

        try {
            final BusinessKey businessKey = shiftRest.getBusinessKey();
            final String timezone = businessKey.getTimeZone();
            final ZoneId timezoneObject = ZoneId.of(timezone);

            final ZonedDateTime startDate = getZonedDateTime(shiftRest.getShiftStartDate(), timezoneObject);
            final ZonedDateTime endDate = getZonedDateTime(shiftRest.getShiftEndDate(), timezoneObject);

            ScheduledShift scheduledShift = ScheduledShift.getBuilder()
                    .objectId(shiftRest.getShiftId())
                    .start(serializeDate(startDate))
                    .end(serializeDate(endDate))
                    .locationTimeZoneId(timezone)
                    .businessDisplayName(businessKey.getDisplayName() != null ? businessKey.getDisplayName() : "")
                    .businessTimeZone(timezone)
                    .roleName(shiftRest.getI18nRole())
                    .roleColor(parseColor(shiftRest.getRoleColor()))
                    .restObject(shiftRest)
                    .scheduledShiftsHoursAmount(weekRegularMinutes).build();

            return Mapping.create(scheduledShift);
        } catch (final Exception e) {
            return Mapping.create(e);
        }
    }

    /**
     * Any exception from Color.parseColor, including one for a null or unrecognized string, yields
     * Color.BLACK.
     */
    private int parseColor(String colorString) {
        try {
            return Color.parseColor(colorString);
        } catch (Exception e) {
            return Color.BLACK;
        }
    }

    private IComplexWeekStartDayOfTheYearResolver.StartDayOfTheWeek resolveWeek(ScheduleWorkerShift s) {
        // A shift without a business key, which map allows, is placed in the device's zone.
        final BusinessKey businessKey = s.getBusinessKey();
        // ZoneId.of throws for an unknown or null zone id. That exception is caught by
        // getWeekRegularMinutes.
        final ZoneId zone = businessKey == null ? ZoneId.systemDefault() : ZoneId.of(businessKey.getTimeZone());
        return weekStartDayResolver.resolve(getZonedDateTime(s.getShiftStartDate(), zone).toLocalDateTime());
    }

    // Sums the regular minutes of all shifts starting in the same week of the year as the given shift
    private int getWeekRegularMinutes(List<ScheduleWorkerShift> allShifts, ScheduleWorkerShift shift) {
        // Example: three shifts of 480 minutes in one week give 1440.
        int count = 0;
        // The first exception, such as a bad zone, an unparsable date or regular minutes that
        // cannot be converted, ends the loop and is logged. The sum up to that point is returned
        // and the shift is still mapped with it.
        try {
            for (ScheduleWorkerShift scheduleWorkerShift : allShifts) {
                // Weeks are resolved from the shift start in the business zone, using the
                // configured week start.
                IComplexWeekStartDayOfTheYearResolver.StartDayOfTheWeek otherShiftWeek = resolveWeek(scheduleWorkerShift);
                IComplexWeekStartDayOfTheYearResolver.StartDayOfTheWeek shiftWeek = resolveWeek(shift);

                // Both the year and the week start day are compared.
                if (otherShiftWeek.year == shiftWeek.year && otherShiftWeek.dayOfTheYear == shiftWeek.dayOfTheYear) {
                    // The shift itself matches its own week, so a shift alone in its week of 480
                    // minutes gives 480.
                    count += Integer.valueOf(scheduleWorkerShift.getRegularMinutes());
                }
            }
        } catch (Exception e) {
            fastLogger.log("getWeekRegularMinutes: " + e);
        }
        return count;
    }
}
