/*
 * Loads the signed-in worker's approved time offs from the injected service as an RxJava Single
 * and maps each REST record into a ScheduledTimeOff. The one-argument fetch requests a window
 * running from a start time to three weeks later and keeps approved items that start at or after
 * that start time. It passes any failure through the injected error generator. The two-argument
 * fetch requests the given window and keeps approved items whose dates overlap it, compared as
 * local dates. Both read the worker and home location ids when subscribed, skip records the mapper
 * rejects, and log each distinct mapping error message once.
 */
package tabs.home.teammember.view.widgets.scheduled.repositories;

import co.velrevel.client.base.interfaces.ILegionErrorGenerator;
import co.velrevel.client.services.LegionService;
import co.velrevel.client.timeoff.implementations.Mapping;
import co.velrevel.client.timeoff.implementations.TimeOffMapper;
import co.velrevel.client.usecases.IFastLogger;
import co.velrevel.client.usecases.IUserIdResolver;
import co.velrevel.client.utils.constants.Constants;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import models.TimeOff;

import org.threeten.bp.LocalDate;
import org.threeten.bp.ZonedDateTime;

import tabs.home.teammember.view.widgets.scheduled.models.ScheduledTimeOff;

public class ScheduledTimeOffRepository implements IScheduledTimeOffRepository {

    private final LegionService legionService;
    private final IUserIdResolver userIdResolver;
    private final ILegionErrorGenerator legionErrorGenerator;
    private final IFastLogger fastLogger;

    @Inject
    ScheduledTimeOffRepository(
            final LegionService legionService,
            final IUserIdResolver userIdResolver,
            final ILegionErrorGenerator legionErrorGenerator,
            final IFastLogger logger) {
        this.legionService = legionService;
        this.userIdResolver = userIdResolver;
        this.legionErrorGenerator = legionErrorGenerator;
        this.fastLogger = logger.with(this);
    }

    @Override
    public Single<List<ScheduledTimeOff>> fetch(ZonedDateTime startTime) {
        // Any error from fetchImpl, whether from the service call or from the mapping stage, is
        // replaced by whatever legionErrorGenerator.generate returns for it. Subscribers of this
        // overload therefore never see the raw error.
        return fetchImpl(startTime).onErrorResumeNext(e -> Single.error(legionErrorGenerator.generate(e)));
    }

    /**
     * Fetches the list of time offs between {@param startTime} and {@param endTime}
     *
     * @param startTime Lower limit of the date range
     * @param endTime Upper limit of the date range
     */
    @Override
    public Single<List<ScheduledTimeOff>> fetch(final ZonedDateTime startTime, final ZonedDateTime endTime) {
        // Single.defer runs the formatting, the id lookup and the request anew on each
        // subscription, so a resubscription picks up the current user id rather than one captured
        // when fetch was called.
        return Single.defer(() -> {

            final String startTimeStringIso = startTime.format(Constants.ISO_DATE_TIME_FORMATTER);
            final String endTimeStringIso = endTime.format(Constants.ISO_DATE_TIME_FORMATTER);

            final String workerId = userIdResolver.getUserId();

            // A missing worker id fails the Single with a NullPointerException before any request
            // is made. The home location id read below is passed to the request as returned,
            // without a check.
            if (workerId == null) {
                return Single.error(new NullPointerException("Missing parameter 'workerId'"));
            }

            final String businessId = userIdResolver.getHomeLocationId();

            fastLogger.log("fetch(start/end): Fetching list of user time offs from " + startTimeStringIso + " till " + endTimeStringIso +
                    ", workerId=" + workerId + ", businessId=" + businessId + ".");

            return legionService.getMyTimeOffsSingle(
                        startTimeStringIso,
                        endTimeStringIso,
                        workerId,
                        businessId)
                    .map(objSingle -> {

                        final List<TimeOff> timeOffRestList = objSingle.getRecordList();

                        // A null record list becomes an empty result rather than an error, and in
                        // that case neither the mapping errors nor the summary count below are
                        // logged.
                        if (timeOffRestList == null) {
                            return Collections.emptyList();
                        }

                        final List<ScheduledTimeOff> mappedObjects = new ArrayList<>();
                        // Messages go into a set, so when many records fail with the same message
                        // it is logged only once.
                        final Set<String> mappingExceptions = new HashSet<>();

                        // Both bounds are cut to local dates in their own zones, so times of day
                        // are ignored and the first and last days of the range both count as
                        // inside it.
                        final LocalDate rangeStart = startTime.toLocalDate();
                        final LocalDate rangeEnd = endTime.toLocalDate();

                        for (final TimeOff tor : timeOffRestList) {

                            Mapping<ScheduledTimeOff> r = TimeOffMapper.map(tor);

                            if (r.getException() != null) {
                                mappingExceptions.add(r.getException().getMessage());
                                continue;
                            }

                            final ScheduledTimeOff res = r.getResult();
                            // The status must equal "Approved" exactly, including case, and a
                            // mapping with a null result is dropped like a rejected record.
                            if (res == null || !"Approved".equals(res.getStatus())) {
                                continue;
                            }

                            // The time off's start and end are cut to local dates in the zone each
                            // carries, which need not match the zone of the range bounds.
                            final LocalDate scheduledTimeOffStartLocalDate = res.getStartDate().toLocalDate();
                            final LocalDate scheduledTimeOffEndLocalDate = res.getEndDate().toLocalDate();

                            // A time off is kept when its start date or its end date falls inside
                            // the range, or when it starts before the range and ends after it, so
                            // it covers the whole range.
                            boolean originalTimeOffRequestStartEntersRange = isInDateInRange(scheduledTimeOffStartLocalDate, rangeStart, rangeEnd);
                            boolean originalTimeOffRequestEndEntersRange = isInDateInRange(scheduledTimeOffEndLocalDate, rangeStart, rangeEnd);
                            // Example: for the range 10th to 16th, a time off from the 8th to the
                            // 20th has neither end inside the range, but 8 is before 10 and 20 is
                            // after 16, so it is kept. The guard on rangeEnd makes an inverted
                            // range keep nothing, because isInDateInRange also returns false for
                            // it.
                            boolean originalTimeOffRequestCoversRange = !rangeEnd.isBefore(rangeStart)
                                    && scheduledTimeOffStartLocalDate.isBefore(rangeStart)
                                    && scheduledTimeOffEndLocalDate.isAfter(rangeEnd);
                            boolean timeOffOverlapsSubRange = originalTimeOffRequestStartEntersRange || originalTimeOffRequestEndEntersRange
                                    || originalTimeOffRequestCoversRange;

                            if (timeOffOverlapsSubRange) {
                                mappedObjects.add(res);
                            }
                        }

                        // Numbering starts at 0, so three distinct messages are logged as 0 of 3,
                        // 1 of 3 and 2 of 3.
                        int numOfException = 0;
                        for (final String exception : mappingExceptions) {
                            fastLogger.log("fetch(start/end): here are some mapping exceptions (" + numOfException + " of " + mappingExceptions.size() + "): " + exception);
                            numOfException++;
                        }

                        // The first count includes rejected records, records that are not approved
                        // and records outside the range, so the gap between the two counts is the
                        // sum of those three.
                        fastLogger.log("fetch(start/end): mapped " + timeOffRestList.size() + " rest objects into " + mappedObjects.size() + " ScheduledTimeOff objects");

                        return mappedObjects;
                    });
        });
    }

    /**
     * Returns true if in date is contained in the range [rangeStart, rangeEnd]
     *
     * @param inDate A date to check
     * @param rangeStart Lower limit of the date range
     * @param rangeEnd Upper limit of the date range
     */
    private boolean isInDateInRange(final LocalDate inDate, final LocalDate rangeStart, final LocalDate rangeEnd) {

        // An inverted range is logged and treated as containing nothing. Since fetch calls this
        // twice per record, each record logs the message twice.
        if (rangeEnd.isBefore(rangeStart)) {
            fastLogger.log("isInDateInRange: wrong date range arguments " + rangeStart + " vs " + rangeEnd);
            return false;
        }

        // Both ends are inclusive: for the range 10th to 16th, the 16th gives true because it is
        // neither before the 10th nor after the 16th, while the 17th gives false.
        return !inDate.isBefore(rangeStart) && !inDate.isAfter(rangeEnd);
    }

    /**
     * Fetches the list of approved time offs since {@param startDate}
     * up until 3 weeks ahead
     *
     * @param startDate A start day of the first week to fetch
     */
    private Single<List<ScheduledTimeOff>> fetchImpl(final ZonedDateTime startDate) {

        return Single.defer(() -> {

            final String firstWeekStartDayIso = startDate.format(Constants.ISO_DATE_TIME_FORMATTER);
            // The upper bound is exactly three weeks after startDate, in the same zone and at the
            // same time of day. For example, a start of Monday 09:00 gives an end of Monday 09:00
            // three weeks later.
            final String startYear = startDate.plusWeeks(3).format(Constants.ISO_DATE_TIME_FORMATTER);

            final String workerId = userIdResolver.getUserId();
            final String businessId = userIdResolver.getHomeLocationId();

            fastLogger.log("fetchImpl: Fetching list of user time offs from " + firstWeekStartDayIso + " till " + startYear +
                    ", workerId=" + workerId + ", businessId=" + businessId + ".");

            return legionService.getMyTimeOffsSingle(
                            firstWeekStartDayIso,
                            startYear,
                            workerId,
                            businessId)
                    .map(objSingle -> {

                        final List<TimeOff> timeOffRestList = objSingle.getRecordList();

                        if (timeOffRestList == null) {
                            return Collections.emptyList();
                        }

                        final List<ScheduledTimeOff> mappedObjects = new ArrayList<>();
                        final Set<String> mappingExceptions = new HashSet<>();

                        for (final TimeOff tor : timeOffRestList) {

                            final Mapping<ScheduledTimeOff> mapping = TimeOffMapper.map(tor);

                            if (mapping.getException() != null) {
                                mappingExceptions.add(mapping.getException().getMessage());
                                continue;
                            }

                            final ScheduledTimeOff res = mapping.getResult();
                            // Only the start is filtered here, as instants including the time of
                            // day. A time off that starts before startDate is dropped even if it
                            // ends after it, and one starting exactly at startDate is kept. No
                            // upper bound is checked locally, so the window sent in the request is
                            // the only limit on the end.
                            if (res == null || !"Approved".equals(res.getStatus()) || startDate.isAfter(res.getStartDate())) {
                                continue;
                            }

                            mappedObjects.add(res);
                        }

                        int numOfException = 0;
                        for (final String exception : mappingExceptions) {
                            fastLogger.log("fetchImpl: here are some mapping exceptions (" + numOfException + " of " + mappingExceptions.size() + "): " + exception);
                            numOfException++;
                        }

                        // The first count includes rejected records and records that are not
                        // approved or start before startDate.
                        fastLogger.log("fetchImpl: mapped " + timeOffRestList.size() + " rest objects into " + mappedObjects.size() + " ScheduledTimeOff objects");

                        return mappedObjects;
                    });
        });
    }
}
