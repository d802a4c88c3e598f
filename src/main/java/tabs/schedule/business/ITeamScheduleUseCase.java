package tabs.schedule.business;

import io.reactivex.Single;

import java.util.List;

import models.ScheduleWorkerShift;

import org.threeten.bp.LocalDate;

import tabs.schedule.model.TeamScheduleData;

/**
 * The team's schedule of one day at the user's location.
 */
public interface ITeamScheduleUseCase {

    /**
     * The day's shifts, the workers with no shift, the week's role config and the day's schedule
     * notes.
     */
    Single<TeamScheduleData> fetch(LocalDate localDate);

    /**
     * The day's shifts only, assigned and open, in order.
     */
    Single<List<ScheduleWorkerShift>> getTeamSchedule(LocalDate localDate);
}
