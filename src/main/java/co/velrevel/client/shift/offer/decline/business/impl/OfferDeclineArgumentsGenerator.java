package co.velrevel.client.shift.offer.decline.business.impl;

import co.velrevel.client.shift.offer.decline.business.IOfferDeclineArgumentsGenerator;
import co.velrevel.client.shift.offer.decline.models.OfferDeclineArguments;

import javax.inject.Inject;

import models.ShiftOffer;

public class OfferDeclineArgumentsGenerator implements IOfferDeclineArgumentsGenerator {

    @Inject
    OfferDeclineArgumentsGenerator() {
    }

    @Override
    public OfferDeclineArguments generate(ShiftOffer shiftOffer) {
        return shiftOffer.getOfferId() == null ? null
                : OfferDeclineArguments.create(shiftOffer.getOfferId(), !shiftOffer.isShiftSwapOffer());
    }
}
