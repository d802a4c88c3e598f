package tabs.home.teammember.view.widgets.scheduled.repositories;

import io.reactivex.Single;

import java.util.List;

import org.threeten.bp.ZonedDateTime;

import tabs.home.teammember.view.widgets.scheduled.models.ScheduledTimeOff;

/**
 * The user's approved time-off requests.
 */
public interface IScheduledTimeOffRequestRepository {

    /**
     * Those starting at or after startTime.
     */
    Single<List<ScheduledTimeOff>> fetch(ZonedDateTime startTime);

    /**
     * Those starting at or after startTime (endTime bounds the request only in the log).
     */
    Single<List<ScheduledTimeOff>> fetch(ZonedDateTime startTime, ZonedDateTime endTime);
}
