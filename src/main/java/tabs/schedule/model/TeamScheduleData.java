/*
 * Immutable value gathering what the team schedule page shows for one day, made in one call by
 * create and compared by value.
 */
package tabs.schedule.model;

import androidx.annotation.Nullable;

import co.velrevel.client.models.rest.schedule.ScheduleRoleConfigRest;
import co.velrevel.client.ui.notes.models.UniversalNotesModel;

import com.google.auto.value.AutoValue;

import java.util.List;

import models.OtherWorker;
import models.ScheduleWorkerShift;

import org.threeten.bp.LocalDate;

/**
 * One day of the team schedule: its shifts (assigned and open, sorted), the workers with no shift
 * that day, the role config of its week and the schedule notes of the day.
 */
@AutoValue
public abstract class TeamScheduleData {

    /**
     * Only the role config may be null. AutoValue rejects null shifts, workers, date or notes with
     * a NullPointerException, so a day with nothing to show needs empty lists.
     */
    public static TeamScheduleData create(List<ScheduleWorkerShift> shifts,
                                          List<OtherWorker> workers,
                                          LocalDate localDate,
                                          @Nullable ScheduleRoleConfigRest scheduleRoleConfigRest,
                                          UniversalNotesModel universalNotesModel) {
        return new AutoValue_TeamScheduleData(shifts, workers, localDate, scheduleRoleConfigRest,
                universalNotesModel);
    }

    public abstract List<ScheduleWorkerShift> getShifts();

    public abstract List<OtherWorker> getWorkers();

    public abstract LocalDate getLocalDate();

    /**
     * Null when there is no role config; readers must check before use.
     */
    @Nullable
    public abstract ScheduleRoleConfigRest getScheduleRoleConfigRest();

    public abstract UniversalNotesModel getUniversalNotesModel();
}
