/*
 * Contract that turns a shift offer into the arguments for cancelling a claim on it.
 */
package co.velrevel.client.shift.offer.cancelclaim.business;

import co.velrevel.client.shift.offer.cancelclaim.models.OfferClaimCancelArguments;

import models.ShiftOffer;

public interface IOfferClaimCancelArgumentsGenerator {
    OfferClaimCancelArguments generate(ShiftOffer shiftOffer);
}
