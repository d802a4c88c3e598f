package tabs.home.teammember.view.widgets.scheduled.repositories;

import io.reactivex.Single;

import java.util.List;

import org.threeten.bp.ZonedDateTime;

import tabs.home.teammember.view.widgets.scheduled.models.ScheduledTimeOff;

/**
 * The user's approved time offs.
 */
public interface IScheduledTimeOffRepository {

    /**
     * Those starting at or after startTime, up to three weeks ahead.
     */
    Single<List<ScheduledTimeOff>> fetch(ZonedDateTime startTime);

    /**
     * Those with a start or end day within [startTime, endTime].
     */
    Single<List<ScheduledTimeOff>> fetch(ZonedDateTime startTime, ZonedDateTime endTime);
}
