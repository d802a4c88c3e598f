/*
 * A single fetch method returns the user's shifts as ScheduledShift values from a given date, as
 * one asynchronous result.
 */
package tabs.home.teammember.view.widgets.scheduled.repositories;

import io.reactivex.Single;

import java.util.List;

import org.threeten.bp.ZonedDateTime;

import tabs.home.teammember.view.widgets.scheduled.models.ScheduledShift;

/**
 * The user's shifts that have not ended by the given time.
 */
public interface IScheduledUserShiftRepository {

    Single<List<ScheduledShift>> fetch(ZonedDateTime startDate);
}
