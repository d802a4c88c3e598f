/*
 * The Single form fetches; getCachedSettings answers at once, without a Single.
 */
package co.velrevel.client.repository.settings.shiftswapoffer;

import io.reactivex.Single;

/**
 * The swap-offer settings of the worker's location: fetched (and cached), or the cached ones.
 */
public interface IShiftSwapOfferSettingsRepository {

    Single<SwapOfferSettings> getSwapOfferSettings();

    SwapOfferSettings getCachedSettings();
}
