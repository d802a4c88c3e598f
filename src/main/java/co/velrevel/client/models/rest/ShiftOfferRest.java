/*
 * Holds three lists of the same ShiftOffer type next to the inherited status; each is null when
 * the response omits it, so callers must check the one they read.
 */
package co.velrevel.client.models.rest;

import java.util.List;
import models.ShiftOffer;

/**
 * Offers of the worker: open and cover offers, swap offers, and the shifts offered for a shift.
 */
public class ShiftOfferRest extends BaseResponse {
    private List<ShiftOffer> shiftOffer;
    private List<ShiftOffer> swapShiftOfferList;
    private List<ShiftOffer> shiftOfferList;

    public List<ShiftOffer> getShiftOffer() {
        return shiftOffer;
    }

    public List<ShiftOffer> getSwapShiftOfferList() {
        return swapShiftOfferList;
    }

    public List<ShiftOffer> getShiftOfferList() {
        return shiftOfferList;
    }
}
