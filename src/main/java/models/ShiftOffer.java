/*
 * Deserialized offer whose offerType string decides which fields matter: staffingShift for open
 * and cover offers, and shiftOffered with shiftRequested for swaps. The is*Offer checks compare
 * that string ignoring case, so an unknown or null type makes all three false.
 */
package models;

import java.io.Serializable;

/**
 * An offer of a shift to the worker: an open shift or a cover (staffingShift), or a swap
 * (shiftOffered for shiftRequested). expiryTimestamp is epoch milliseconds.
 */
public class ShiftOffer implements Serializable {
    private String offerId;
    private String offerType;
    /**
     * Kept as text; no helper in this class interprets it.
     */
    private String offerStatus;
    private String message;
    private String reasonMessage;
    /**
     * A primitive, so an absent expiry reads as 0, which is the epoch itself.
     */
    private long expiryTimestamp;
    /**
     * Boxed, so it is null when the server sends no estimate.
     */
    private Double estimatedPay;
    private StaffingShift staffingShift;
    private ShiftOfferedRequested shiftOffered;
    private ShiftOfferedRequested shiftRequested;
    private WorkerKey fromWorker;
    private WorkerKey worker;
    private PayNowOpenShift payNowOpenShift;

    public String getOfferId() {
        return offerId;
    }

    public String getOfferType() {
        return offerType;
    }

    public String getOfferStatus() {
        return offerStatus;
    }

    public String getMessage() {
        return message;
    }

    public String getReasonMessage() {
        return reasonMessage;
    }

    public long getExpiryTimestamp() {
        return expiryTimestamp;
    }

    public Double getEstimatedPay() {
        return estimatedPay;
    }

    public StaffingShift getStaffingShift() {
        return staffingShift;
    }

    public ShiftOfferedRequested getShiftOffered() {
        return shiftOffered;
    }

    public ShiftOfferedRequested getShiftRequested() {
        return shiftRequested;
    }

    public WorkerKey getFromWorker() {
        return fromWorker;
    }

    public WorkerKey getWorker() {
        return worker;
    }

    public PayNowOpenShift getPayNowOpenShift() {
        return payNowOpenShift;
    }

    public boolean isShiftSwapOffer() {
        // For example, "shiftswap" and "SHIFTSWAP" both match, but "Shift Swap" with a space does
        // not.
        return "ShiftSwap".equalsIgnoreCase(offerType);
    }

    public boolean isOpenShiftOffer() {
        return "Open".equalsIgnoreCase(offerType);
    }

    public boolean isCoverOffer() {
        return "Cover".equalsIgnoreCase(offerType);
    }
}
