package co.velrevel.client.shift.offer.claim.models;

import models.PayNowOpenShift;

/**
 * The offer to claim and its shift, as the claim screen shows it; built by OfferClaimArgumentsBuilder.
 */
public class OfferClaimArguments {
    String offerId;
    String shiftId;
    String businessDisplayName;
    String role;
    boolean isOpenShift;
    long shiftStartDate;
    long shiftStartMinutes;
    long shiftEndMinutes;
    long shiftStartTimelessDate;
    PayNowOpenShift payNowOpenShift;

    public String getOfferId() {
        return offerId;
    }

    public boolean getIsOpenShift() {
        return isOpenShift;
    }

    @Override
    public String toString() {
        return "OfferClaimArguments{" + offerId + ", " + shiftId + ", " + role + "}";
    }
}
