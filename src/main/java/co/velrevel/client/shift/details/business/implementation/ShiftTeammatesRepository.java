/*
 * Loads every worker shift of the shift's business day and drops the shift itself. It then asks
 * the shift which of the rest overlap it and turns each overlapping worker into a name, initials
 * and role entry.
 */
package co.velrevel.client.shift.details.business.implementation;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import co.velrevel.client.services.LegionService;
import co.velrevel.client.shift.details.business.IShiftTeammatesRepository;
import co.velrevel.client.shift.details.business.ShiftTeammate;
import io.reactivex.Single;
import models.ScheduleWorkerShift;
import models.WorkerKey;

/**
 * The workers of the shift's business day whose shifts overlap the shift.
 */
public class ShiftTeammatesRepository implements IShiftTeammatesRepository {

    private final LegionService legionService;

    @Inject
    ShiftTeammatesRepository(LegionService legionService) {
        this.legionService = legionService;
    }

    @Override
    public Single<List<ShiftTeammate>> getOverlappingTeamMates(ScheduleWorkerShift shift) {
        return legionService.getBusinessDayShiftDetail(shift.getShiftId()).map(rest -> {
            List<ScheduleWorkerShift> others = new ArrayList<>();
            for (ScheduleWorkerShift other : rest.getWorkerShiftList()) {
                // Matching on shift id removes the shift's own entry, so its own worker is never
                // reported as overlapping it.
                if (!other.getShiftId().equals(shift.getShiftId())) others.add(other);
            }
            List<ShiftTeammate> teammates = new ArrayList<>();
            // The overlap test belongs to ScheduleWorkerShift.getShiftOverlappingWorkers, and the
            // result keeps the order it returns.
            for (WorkerKey worker : shift.getShiftOverlappingWorkers(others)) {
                teammates.add(new ShiftTeammate(worker.getDisplayName(), worker.getInitials(), worker.getRole()));
            }
            return teammates;
        });
    }
}
