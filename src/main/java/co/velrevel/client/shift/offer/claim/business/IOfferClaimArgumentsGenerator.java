package co.velrevel.client.shift.offer.claim.business;

import androidx.annotation.Nullable;

import co.velrevel.client.shift.offer.claim.models.OfferClaimArguments;

import models.ShiftOffer;

public interface IOfferClaimArgumentsGenerator {
    @Nullable
    OfferClaimArguments generate(@Nullable ShiftOffer offer);
}
