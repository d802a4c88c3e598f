/*
 * Builds the claim dialog's arguments from a ShiftOffer. It returns null, after logging a warning,
 * as soon as a required value is missing or cannot be parsed. An offer that is not a swap counts
 * as an open shift and reads its shift data from the staffing shift when one is present, otherwise
 * from the offered shift; a swap offer must have an offered shift. Start and end minutes are
 * parsed from strings, and the start date is parsed twice through the injected date converter,
 * once as a full timestamp and once as its date-only part. Everything then goes to
 * OfferClaimArgumentsBuilder.
 */
package co.velrevel.client.shift.offer.claim.business.impl;

import androidx.annotation.Nullable;

import co.velrevel.client.shift.offer.claim.business.IOfferClaimArgumentsGenerator;
import co.velrevel.client.shift.offer.claim.models.OfferClaimArguments;
import co.velrevel.client.shift.offer.claim.models.OfferClaimArgumentsBuilder;
import co.velrevel.client.usecases.IDateConverter;
import co.velrevel.client.utils.Log;

import javax.inject.Inject;

import models.BusinessKey;
import models.ShiftOffer;
import models.ShiftOfferedRequested;
import models.StaffingShift;

public class OfferClaimArgumentsGenerator implements IOfferClaimArgumentsGenerator {
    private final IDateConverter dateConverter;

    @Inject
    OfferClaimArgumentsGenerator(IDateConverter dateConverter) {
        this.dateConverter = dateConverter;
    }

    @Nullable
    @Override
    public OfferClaimArguments generate(@Nullable ShiftOffer offer) {
        if (offer == null) {
            return null;
        }
        String offerId = offer.getOfferId();
        if (offerId == null) {
            Log.w(OfferClaimArgumentsGenerator.class.getSimpleName() + "##generate: offerId == null");
            return null;
        }
        // Any offer that is not a shift swap is treated as an open shift; this flag chooses the
        // data source below and is also copied into the arguments.
        boolean isOpenShift = !offer.isShiftSwapOffer();

        StaffingShift staffingShift = offer.getStaffingShift();
        ShiftOfferedRequested shiftOfferedRequested = offer.getShiftOffered();
        // At least one source must exist, so after this check and the swap check below, the else
        // branch can rely on shiftOfferedRequested being non-null.
        if (shiftOfferedRequested == null && staffingShift == null) {
            Log.w(OfferClaimArgumentsGenerator.class.getSimpleName() + "##generate: shiftOfferedRequested == null && staffingShift == null");
            return null;
        }
        if (!isOpenShift) {
            if (shiftOfferedRequested == null) {
                Log.w(OfferClaimArgumentsGenerator.class.getSimpleName() + "##generate: !isOpenShift && shiftOfferedRequested == null");
                return null;
            }
        }

        long startMin;
        long endMin;
        String shiftId;
        BusinessKey businessKey;
        // Role starts as an empty string, so a missing role only logs a warning and never aborts.
        String role = "";
        String shiftStartDate;

        // An open shift prefers the staffing shift; an open shift without one falls through to the
        // offered shift, the same path a swap takes.
        if (isOpenShift && staffingShift != null) {
            String shiftMinDate = staffingShift.getStartMin();
            String shiftMaxDate = staffingShift.getEndMin();
            shiftId = staffingShift.getShiftId();
            // All three values are required here; the minutes arrive as strings, so "540" parses
            // to 540.
            if (shiftMinDate == null || shiftMaxDate == null || shiftId == null) {
                Log.w(OfferClaimArgumentsGenerator.class.getSimpleName() + "##generate: startMin == null || endMin == null");
                return null;
            } else {
                try {
                    startMin = Long.parseLong(shiftMinDate);
                    endMin = Long.parseLong(shiftMaxDate);
                } catch (NumberFormatException e) {
                    Log.w(OfferClaimArgumentsGenerator.class.getSimpleName() + "##generate: " + e);
                    return null;
                }
            }

            businessKey = staffingShift.getBusinessKey();
            if (staffingShift.getI18nRole() == null) {
                Log.w(OfferClaimArgumentsGenerator.class.getSimpleName() + "##generate: staffingShift.getRole() == null");
            } else {
                role = staffingShift.getI18nRole();
            }

            shiftStartDate = staffingShift.getShiftStartDate();
        } else {
            // Long.parseLong also throws NumberFormatException for a null string, so a missing
            // start or end minute is caught here as well.
            try {
                startMin = Long.parseLong(shiftOfferedRequested.getStartMin());
                endMin = Long.parseLong(shiftOfferedRequested.getEndMin());
            } catch (NumberFormatException e) {
                Log.w(OfferClaimArgumentsGenerator.class.getSimpleName() + "##generate: " + e);
                return null;
            }
            shiftId = shiftOfferedRequested.getShiftId();
            if (shiftId == null) {
                Log.w(OfferClaimArgumentsGenerator.class.getSimpleName() + "##generate: shiftId == null");
                return null;
            }

            businessKey = shiftOfferedRequested.getBusinessKey();
            if (shiftOfferedRequested.getI18nRole() == null) {
                Log.w(OfferClaimArgumentsGenerator.class.getSimpleName() + "##generate: shiftOfferedRequested.getRole() == null");
            } else {
                role = shiftOfferedRequested.getI18nRole();
            }

            shiftStartDate = shiftOfferedRequested.getShiftStartDate();
        }

        // A business key is required for both sources; only its display name is optional and falls
        // back to "N/A".
        if (businessKey == null) {
            Log.w(OfferClaimArgumentsGenerator.class.getSimpleName() + "##generate: businessKey == null");
            return null;
        }
        String businessDisplayName = businessKey.getDisplayName() != null ? businessKey.getDisplayName() : "N/A";
        if (shiftStartDate == null) {
            Log.w(OfferClaimArgumentsGenerator.class.getSimpleName() + "##generate: shiftStartDate == null");
            return null;
        }
        // The full start timestamp is parsed with the converter's default pattern, and a null
        // result means it could not be parsed.
        Long startDateMillis = dateConverter.parse(shiftStartDate);
        if (startDateMillis == null) {
            Log.w(OfferClaimArgumentsGenerator.class.getSimpleName() + "##generate: cannot parse shiftStartDate " + shiftStartDate);
            return null;
        }

        // Date part before the 'T' time separator
        String dayMonthYearRawFormat = shiftStartDate.substring(0, shiftStartDate.indexOf('T'));
        // Parsing only the date part gives a separate date-only value, stored as the timeless
        // start date next to the full timestamp.
        Long dayMonthYearRawDate = dateConverter.parse(dayMonthYearRawFormat, "yyyy-MM-dd");
        if (dayMonthYearRawDate == null) {
            Log.w(OfferClaimArgumentsGenerator.class.getSimpleName() + "##generate: cannot parse datePart " + dayMonthYearRawFormat);
            return null;
        }
        // Pay-now data is copied from the offer for both shift kinds; the view model drops it for
        // swaps.
        return new OfferClaimArgumentsBuilder()
                .setOfferId(offerId)
                .setShiftId(shiftId)
                .setBusinessDisplayName(businessDisplayName)
                .setRole(role)
                .setIsOpenShift(isOpenShift)
                .setShiftStartDate(startDateMillis)
                .setShiftStartMinutes(startMin)
                .setShiftEndMinutes(endMin)
                .setShiftStartTimelessDate(dayMonthYearRawDate)
                .setPayNowOpenShift(offer.getPayNowOpenShift())
                .build();
    }
}
