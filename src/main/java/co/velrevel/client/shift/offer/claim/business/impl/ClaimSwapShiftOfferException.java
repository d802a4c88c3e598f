package co.velrevel.client.shift.offer.claim.business.impl;

import androidx.annotation.Nullable;

/**
 * A claim the server refused, with the reason it gave (null when it gave none).
 */
public class ClaimSwapShiftOfferException extends RuntimeException {
    @Nullable
    private final String reasonMessage;

    public ClaimSwapShiftOfferException(@Nullable String reasonMessage) {
        super(reasonMessage);
        this.reasonMessage = reasonMessage;
    }

    @Nullable
    public String getReasonMessage() {
        return reasonMessage;
    }
}
