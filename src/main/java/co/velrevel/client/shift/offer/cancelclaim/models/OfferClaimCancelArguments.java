package co.velrevel.client.shift.offer.cancelclaim.models;

import com.google.auto.value.AutoValue;

/**
 * The claimed offer whose claim is to be cancelled.
 */
@AutoValue
public abstract class OfferClaimCancelArguments {
    public static OfferClaimCancelArguments create(String offerId, boolean isOpenShift) {
        return new AutoValue_OfferClaimCancelArguments(offerId, isOpenShift);
    }

    public abstract String getOfferId();

    public abstract boolean isOpenShift();
}
