/*
 * Loads the worker's approved time-off requests from one page of a paged list call and maps each
 * TimeOffRequestRest into a ScheduledTimeOff. Each fetch method resolves the worker id when
 * subscribed and fails early if it is null. Each requests at most 100 items after the start time,
 * maps each record with TimeOffMapper.mapToScheduledTimeOff, and keeps approved items starting at
 * or after the start time. The two-argument fetch also drops items that start after endTime. The
 * one-argument fetch passes any failure through the injected error generator, and each mapping
 * failure is logged on its own line before that record is skipped.
 */
package tabs.home.teammember.view.widgets.scheduled.repositories;

import co.velrevel.client.base.interfaces.ILegionErrorGenerator;
import co.velrevel.client.models.rest.timeoff.TimeOffRequestRest;
import co.velrevel.client.services.LegionService;
import co.velrevel.client.timeoff.implementations.Mapping;
import co.velrevel.client.timeoff.implementations.TimeOffMapper;
import co.velrevel.client.usecases.IFastLogger;
import co.velrevel.client.usecases.IUserIdResolver;
import co.velrevel.client.utils.constants.Constants;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.threeten.bp.ZonedDateTime;

import tabs.home.teammember.view.widgets.scheduled.models.ScheduledTimeOff;

public class ScheduledTimeOffRequestRepository implements IScheduledTimeOffRequestRepository {

    private final LegionService legionService;
    private final IUserIdResolver userIdResolver;
    private final ILegionErrorGenerator legionErrorGenerator;
    private final IFastLogger fastLogger;

    @Inject
    ScheduledTimeOffRequestRepository(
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
        // Errors from fetchImpl, including the null worker id case, reach subscribers as the value
        // legionErrorGenerator.generate returns for them.
        return fetchImpl(startTime).onErrorResumeNext(e -> Single.error(legionErrorGenerator.generate(e)));
    }

    @Override
    public Single<List<ScheduledTimeOff>> fetch(ZonedDateTime startTime, ZonedDateTime endTime) {
        // Single.defer makes the id lookup and the request run on each subscription rather than
        // when fetch is called.
        return Single.defer(() -> {

            final String startTimeStringIso = startTime.format(Constants.ISO_DATE_TIME_FORMATTER);
            final String endTimeStringIso = endTime.format(Constants.ISO_DATE_TIME_FORMATTER);

            final String workerId = userIdResolver.getUserId();

            // A null worker id fails the Single with a NullPointerException and no request is
            // sent.
            if (workerId == null) {
                return Single.error(new NullPointerException("Missing parameter 'workerId'"));
            }

            fastLogger.log("fetch(start/end): Fetching list of user time off requests from " + startTimeStringIso + " till " + endTimeStringIso +
                    ", workerId=" + workerId);

            // The V2 call receives only the start time as an offset, with the offset itself
            // excluded, and one page of at most 100 items. endTime is not sent, so results are
            // capped at endTime by the filter below, and requests beyond the first 100 are not seen.
            final String offset = startTimeStringIso;
            final boolean offsetInclude = false;
            final int limit = 100;

            // The request carries only the worker id and the paging arguments. No business id is
            // read or sent in this overload.
            return legionService.getTimeOffListV2(workerId, offset, offsetInclude, limit)
                    .map(objSingle -> {

                        final List<TimeOffRequestRest> timeOffRestList = objSingle.getTimeOffRequestRestList();
                        // A null request list becomes an empty result rather than an error.
                        if (timeOffRestList == null) {
                            return Collections.emptyList();
                        }

                        final List<ScheduledTimeOff> mappedObjects = new ArrayList<>();

                        for (final TimeOffRequestRest tor : timeOffRestList) {

                            // A mapping exception is logged per record and that record is skipped.
                            Mapping<ScheduledTimeOff> result = TimeOffMapper.mapToScheduledTimeOff(tor);
                            if (result.getException() != null) {
                                fastLogger.log("fetch(start/end) exception: " + result.getException().getMessage());
                                continue;
                            }

                            final ScheduledTimeOff res = result.getResult();
                            // Keeps only "Approved" requests, matched exactly, whose start is not
                            // before startTime nor after endTime; a request starting exactly at
                            // startTime or endTime is kept.
                            if (res == null
                                    || !"Approved".equals(res.getStatus())
                                    || startTime.isAfter(res.getStartDate())
                                    || endTime.isBefore(res.getStartDate())
                            ) {
                                continue;
                            }

                            mappedObjects.add(res);
                        }

                        // Results keep the order in which the service returned them, and no
                        // sorting is applied.
                        return mappedObjects;
                    });
        });
    }

    private Single<List<ScheduledTimeOff>> fetchImpl(ZonedDateTime firstWeekStartDay) {

        return Single.defer(() -> {

            final String firstWeekStartDayIso = firstWeekStartDay.format(Constants.ISO_DATE_TIME_FORMATTER);
            // startYear is used only in the log line. The request carries just the offset and the
            // page size, and the filter below applies no end bound, so items up to the end of the
            // 100-item page can be returned.
            final String startYear = firstWeekStartDay.plusWeeks(3).format(Constants.ISO_DATE_TIME_FORMATTER);

            final String workerId = userIdResolver.getUserId();

            // A null worker id fails the Single with a NullPointerException before anything is
            // logged or requested.
            if (workerId == null) {
                return Single.error(new NullPointerException("Missing parameter 'workerId'"));
            }

            // The business id is read only for the log line and is not sent with the request.
            final String businessId = userIdResolver.getHomeLocationId();

            fastLogger.log("fetchImpl: Fetching list of user time off requests from " + firstWeekStartDayIso + " till " + startYear +
                    ", workerId=" + workerId + ", businessId=" + businessId + ".");

            // This is the same single page as in the two-argument fetch: at most 100 requests
            // after the offset, with the offset itself excluded.
            final String offset = firstWeekStartDayIso;
            final boolean offsetInclude = false;
            final int limit = 100;

            return legionService.getTimeOffListV2(workerId, offset, offsetInclude, limit)
                    .map(objSingle -> {

                        final List<TimeOffRequestRest> timeOffRestList = objSingle.getTimeOffRequestRestList();

                        if (timeOffRestList == null) {
                            return Collections.emptyList();
                        }

                        final List<ScheduledTimeOff> mappedObjects = new ArrayList<>();

                        for (final TimeOffRequestRest tor : timeOffRestList) {

                            Mapping<ScheduledTimeOff> result = TimeOffMapper.mapToScheduledTimeOff(tor);
                            if (result.getException() != null) {
                                fastLogger.log("fetchImpl exception: " + result.getException().getMessage());
                                continue;
                            }

                            final ScheduledTimeOff res = result.getResult();
                            // Example: with firstWeekStartDay at Monday 09:00, a request starting
                            // Monday 08:00 is dropped and one starting exactly at 09:00 is kept,
                            // since isAfter compares instants and is false for equal ones.
                            if (res == null
                                    || !"Approved".equals(res.getStatus())
                                    || firstWeekStartDay.isAfter(res.getStartDate())
                            ) {
                                continue;
                            }

                            mappedObjects.add(res);
                        }

                        return mappedObjects;
                    });
        });
    }
}
