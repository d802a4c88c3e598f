/*
 * Callers get the mode as an RxJava Single for the given date, emitted when it is subscribed.
 */
package tabs.schedule.viewmodel.business;

import io.reactivex.Single;

import org.threeten.bp.LocalDate;

/**
 * Tells which shift offers flow (recommended or legacy) holds for a date.
 */
public interface IShiftOffersModeResolver {

    Single<ShiftOffersMode> getShiftOffersMode(LocalDate localDate);
}
