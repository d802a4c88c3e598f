package co.velrevel.client.shift.offer.decline.business;

import co.velrevel.client.shift.offer.decline.models.OfferDeclineArguments;

import io.reactivex.Single;

/**
 * Declines an offer (an open or cover shift offer, or a swap offer); answers the offer declined.
 */
public interface IOfferDeclineUseCase {
    Single<OfferDeclineArguments> decline(OfferDeclineArguments offerDeclineArguments);
}
