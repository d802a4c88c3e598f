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

    public String getShiftId() {
        return shiftId;
    }

    public String getBusinessDisplayName() {
        return businessDisplayName;
    }

    public String getRole() {
        return role;
    }

    public long getShiftStartDate() {
        return shiftStartDate;
    }

    public long getShiftStartMinutes() {
        return shiftStartMinutes;
    }

    public long getShiftEndMinutes() {
        return shiftEndMinutes;
    }

    public long getShiftStartTimelessDate() {
        return shiftStartTimelessDate;
    }

    public PayNowOpenShift getPayNowOpenShift() {
        return payNowOpenShift;
    }

    @Override
    public String toString() {
        return "OfferClaimArguments{" + offerId + ", " + shiftId + ", " + role + "}";
    }
}
