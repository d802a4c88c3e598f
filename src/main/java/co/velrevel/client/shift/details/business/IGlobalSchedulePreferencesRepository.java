/*
 * Gives, as one asynchronous result, the schedule settings that apply to the week containing the
 * given day.
 */
package co.velrevel.client.shift.details.business;

import org.threeten.bp.LocalDate;

import co.velrevel.client.shift.details.models.GlobalSchedulePreferences;
import io.reactivex.Single;

/** The schedule settings of the week of a day. */
public interface IGlobalSchedulePreferencesRepository {

    Single<GlobalSchedulePreferences> getGlobalSchedulePreferences(LocalDate localDate);
}
