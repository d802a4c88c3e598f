/*
 * ScheduleAcknowledgeUseCase sends the week's first day, the current time and a fixed device name.
 */
package tabs.schedule.business;

import co.velrevel.client.models.rest.BaseResponse;

import io.reactivex.Single;

import org.threeten.bp.LocalDate;

/**
 * Acknowledges, for the user, the schedule of the week that holds a date.
 */
public interface IScheduleAcknowledgeUseCase {

    Single<BaseResponse> acknowledgeSchedule(LocalDate localDate);
}
