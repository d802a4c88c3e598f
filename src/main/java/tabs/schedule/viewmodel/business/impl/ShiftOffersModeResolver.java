/*
 * Builds the mode on each subscription. fromCallable defers reading isRecommendedShiftOffersFlow
 * until then, so a Single subscribed later sees the value current at that time.
 */
package tabs.schedule.viewmodel.business.impl;

import io.reactivex.Single;

import javax.inject.Inject;

import org.threeten.bp.LocalDate;

import tabs.schedule.offers.IShiftOffersOrchestrator;
import tabs.schedule.view.filter.common.ShiftOffersExtKt;
import tabs.schedule.viewmodel.business.IShiftOffersModeResolver;
import tabs.schedule.viewmodel.business.ShiftOffersMode;

/**
 * The mode comes from the business switch and the recommendation setting the app saved at sign-in.
 */
public class ShiftOffersModeResolver implements IShiftOffersModeResolver, IShiftOffersOrchestrator {

    @Inject
    public ShiftOffersModeResolver() {
    }

    @Override
    public Single<ShiftOffersMode> getShiftOffersMode(LocalDate localDate) {
        // The first argument is always true, and the date is handed through unchanged.
        return Single.fromCallable(() -> new ShiftOffersMode(
                true,
                ShiftOffersExtKt.isRecommendedShiftOffersFlow(),
                localDate));
    }
}
