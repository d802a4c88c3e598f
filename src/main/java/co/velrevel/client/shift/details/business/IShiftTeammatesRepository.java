/*
 * Finds, asynchronously, who else works during a given shift, returned as entries of name,
 * initials and role.
 */
package co.velrevel.client.shift.details.business;

import java.util.List;

import io.reactivex.Single;
import models.ScheduleWorkerShift;

/**
 * The team members whose shifts overlap a shift.
 */
public interface IShiftTeammatesRepository {

    Single<List<ShiftTeammate>> getOverlappingTeamMates(ScheduleWorkerShift shift);
}
