package co.velrevel.client.shift.offer.decline.business;

import androidx.annotation.Nullable;

import co.velrevel.client.shift.offer.decline.models.OfferDeclineArguments;

import models.ShiftOffer;

public interface IOfferDeclineArgumentsGenerator {
    @Nullable
    OfferDeclineArguments generate(ShiftOffer shiftOffer);
}
