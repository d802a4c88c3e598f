/*
 * Two overloads: one takes a prepared ShiftOffersWrappedQuery, the other only a date within the
 * wanted week.
 */
package tabs.schedule.business;

import io.reactivex.Single;

import java.util.List;

import models.ShiftOffer;

import org.threeten.bp.LocalDate;

import tabs.schedule.model.ShiftOffersWrappedQuery;

/**
 * The shift offers and swap offers of the user's week.
 */
public interface IShiftOffersRepository {
    Single<List<ShiftOffer>> get(ShiftOffersWrappedQuery query);

    Single<List<ShiftOffer>> get(LocalDate localDate);
}
