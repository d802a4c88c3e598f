/*
 * Finds one shift by id in one of two ways. The first looks in the worker's own week schedule,
 * found from the shift's date through the week-start resolver. The second looks in the whole
 * business-day detail of the shift, which also holds open shifts. Both map the response to the
 * matching shift and fail the Single with MissingShiftException when none matches, so callers
 * handle a vanished shift as an error, not a null.
 */
package co.velrevel.client.repository.shift;

import co.velrevel.client.base.interfaces.IComplexWeekStartDayOfTheYearResolver;
import co.velrevel.client.base.interfaces.IWeekStartDayResolver;
import co.velrevel.client.models.rest.ScheduleWorkerShiftRest;
import co.velrevel.client.services.LegionService;

import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;

import models.ScheduleWorkerShift;

import org.threeten.bp.ZonedDateTime;

/**
 * The worker's own shifts as the backend has them now, looked up in the schedule of the week
 * that holds the shift's date.
 */
public class ScheduledShiftRepository {

    private final LegionService legionService;
    private final IWeekStartDayResolver weekStartDayResolver;

    @Inject
    public ScheduledShiftRepository(LegionService legionService,
                                    IWeekStartDayResolver weekStartDayResolver) {
        this.legionService = legionService;
        this.weekStartDayResolver = weekStartDayResolver;
    }

    /**
     * The shift of the given id in the worker's week of shiftDate; fails with
     * MissingShiftException when the week no longer has it.
     */
    public Single<ScheduleWorkerShift> getMyShift(String shiftId, ZonedDateTime shiftDate) {
        // Deferred so the week start is resolved at subscription, using the resolver's state at
        // that time.
        return Single.defer(() -> {
            IComplexWeekStartDayOfTheYearResolver.StartDayOfTheWeek week =
                    weekStartDayResolver.resolve(shiftDate.toLocalDateTime());
            return legionService.getWeekScheduleSingle(week.year, week.dayOfTheYear)
                    .map(rest -> find(rest, shiftId));
        });
    }

    /**
     * The shift of the given id among all the shifts of its location's business day.
     */
    public Single<ScheduleWorkerShift> lookForShiftInAllLocationShifts(String shiftId, ZonedDateTime shiftDate) {
        return legionService.getBusinessDayShiftDetail(shiftId).map(rest -> {
            // Worker shifts go before open shifts, so if both lists held the id, the worker's
            // shift would be returned. Either list may be null.
            List<ScheduleWorkerShift> shifts = new java.util.ArrayList<>();
            if (rest.getWorkerShiftList() != null) shifts.addAll(rest.getWorkerShiftList());
            if (rest.getOpenShiftsList() != null) shifts.addAll(rest.getOpenShiftsList());
            for (ScheduleWorkerShift shift : shifts) {
                if (shiftId.equals(shift.getShiftId())) {
                    return shift;
                }
            }
            throw new MissingShiftException(shiftId);
        });
    }

    private static ScheduleWorkerShift find(ScheduleWorkerShiftRest rest, String shiftId) {
        List<ScheduleWorkerShift> shifts = rest.getWorkerShifts();
        if (shifts != null) {
            for (ScheduleWorkerShift shift : shifts) {
                if (shift != null && shiftId.equals(shift.getShiftId())) {
                    return shift;
                }
            }
        }
        // Reached when the list is empty or null, as well as when nothing matches.
        throw new MissingShiftException(shiftId);
    }
}
