/*
 * Builds cancel-claim arguments from an offer's id. The second value is true exactly when the
 * offer is not a shift swap offer.
 */
package co.velrevel.client.shift.offer.cancelclaim.business.impl;

import co.velrevel.client.shift.offer.cancelclaim.business.IOfferClaimCancelArgumentsGenerator;
import co.velrevel.client.shift.offer.cancelclaim.models.OfferClaimCancelArguments;

import javax.inject.Inject;

import models.ShiftOffer;

public class OfferClaimCancelArgumentsGenerator implements IOfferClaimCancelArgumentsGenerator {

    @Inject
    OfferClaimCancelArgumentsGenerator() {
    }

    @Override
    public OfferClaimCancelArguments generate(ShiftOffer shiftOffer) {
        return OfferClaimCancelArguments.create(shiftOffer.getOfferId(), !shiftOffer.isShiftSwapOffer());
    }
}
