package co.velrevel.client.shift.offer.claim.models;

import models.PayNowOpenShift;

/**
 * Sets the fields of an OfferClaimArguments; every setter returns this.
 */
public class OfferClaimArgumentsBuilder {
    private final OfferClaimArguments arguments = new OfferClaimArguments();

    public OfferClaimArgumentsBuilder setOfferId(String value) { arguments.offerId = value; return this; }

    public OfferClaimArgumentsBuilder setShiftId(String value) { arguments.shiftId = value; return this; }

    public OfferClaimArgumentsBuilder setBusinessDisplayName(String value) { arguments.businessDisplayName = value; return this; }

    public OfferClaimArgumentsBuilder setRole(String value) { arguments.role = value; return this; }

    public OfferClaimArgumentsBuilder setIsOpenShift(boolean value) { arguments.isOpenShift = value; return this; }

    public OfferClaimArgumentsBuilder setShiftStartDate(long value) { arguments.shiftStartDate = value; return this; }

    public OfferClaimArgumentsBuilder setShiftStartMinutes(long value) { arguments.shiftStartMinutes = value; return this; }

    public OfferClaimArgumentsBuilder setShiftEndMinutes(long value) { arguments.shiftEndMinutes = value; return this; }

    public OfferClaimArgumentsBuilder setShiftStartTimelessDate(long value) { arguments.shiftStartTimelessDate = value; return this; }

    public OfferClaimArgumentsBuilder setPayNowOpenShift(PayNowOpenShift value) { arguments.payNowOpenShift = value; return this; }

    public OfferClaimArguments build() {
        return arguments;
    }
}
