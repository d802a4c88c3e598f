/*
 * Acknowledges the schedule of the business week that holds a date. The business week resolver
 * turns the date into the week's first day. That day, the current time in epoch milliseconds and a
 * fixed device name are sent, and the response is passed back as it is.
 */
package tabs.schedule.business.impl;

import co.velrevel.client.models.rest.BaseResponse;
import co.velrevel.client.repository.shift.implementation.IUltimateBusinessWeekResolver;
import co.velrevel.client.services.LegionService;

import io.reactivex.Single;

import javax.inject.Inject;

import org.threeten.bp.LocalDate;

import tabs.schedule.business.IScheduleAcknowledgeUseCase;

/**
 * Tells the backend that the user has seen and accepts the schedule of the business week that
 * holds the date, at this moment, from this app.
 */
public class ScheduleAcknowledgeUseCase implements IScheduleAcknowledgeUseCase {

    private static final String DEVICE = "Android";

    private final LegionService legionService;
    private final IUltimateBusinessWeekResolver ultimateBusinessWeekResolver;

    @Inject
    ScheduleAcknowledgeUseCase(LegionService legionService,
                               IUltimateBusinessWeekResolver ultimateBusinessWeekResolver) {
        this.legionService = legionService;
        this.ultimateBusinessWeekResolver = ultimateBusinessWeekResolver;
    }

    @Override
    public Single<BaseResponse> acknowledgeSchedule(LocalDate localDate) {
        // The week lookup and the timestamp are taken when the Single is subscribed, not when it
        // is built, so a retry sends a fresh time.
        return Single.defer(() -> {
            // The week is named by its first day, yyyy-MM-dd.
            final LocalDate weekStart = ultimateBusinessWeekResolver.getWeekStartDayOfTheYear(localDate);
            return legionService.ackSchedule(weekStart.toString(), System.currentTimeMillis(), DEVICE);
        });
    }
}
