/*
 * MyScheduleUseCase implements it; the result fails as a whole if any part except the notes fails.
 */
package tabs.schedule.business;

import io.reactivex.Single;

import org.threeten.bp.LocalDate;

import tabs.schedule.model.MyScheduleWeekRendererArguments;

/**
 * The user's week that holds a date, with all the my schedule page draws it from.
 */
public interface IMyScheduleUseCase {

    Single<MyScheduleWeekRendererArguments> getData(LocalDate localDate);
}
