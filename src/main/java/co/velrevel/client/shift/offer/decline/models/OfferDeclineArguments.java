package co.velrevel.client.shift.offer.decline.models;

import com.google.auto.value.AutoValue;

/**
 * The offer to decline.
 */
@AutoValue
public abstract class OfferDeclineArguments {
    public static OfferDeclineArguments create(String offerId, boolean isOpenShift) {
        return new AutoValue_OfferDeclineArguments(offerId, isOpenShift);
    }

    public abstract String getOfferId();

    public abstract boolean isOpenShift();
}
