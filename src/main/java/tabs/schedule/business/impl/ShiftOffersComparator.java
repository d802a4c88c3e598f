/*
 * Compares offers by their shift start as text, read via getShiftStartDate with true.
 * String.valueOf turns a null start into the text "null", so such an offer sorts by that word
 * instead of throwing.
 */
package tabs.schedule.business.impl;

import java.util.Comparator;

import javax.inject.Inject;

import models.ShiftOffer;

import tabs.schedule.view.utils.multirole.models.ShiftOffersExtensionsKt;

/**
 * Orders offers by the start of their shift (ISO dates of one zone compare as text).
 */
public class ShiftOffersComparator implements Comparator<ShiftOffer> {

    @Inject
    ShiftOffersComparator() {
    }

    @Override
    public int compare(ShiftOffer first, ShiftOffer second) {
        return String.valueOf(ShiftOffersExtensionsKt.getShiftStartDate(first, true))
                .compareTo(String.valueOf(ShiftOffersExtensionsKt.getShiftStartDate(second, true)));
    }
}
