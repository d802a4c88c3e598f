/*
 * Immutable body with no getters: the shift, the wanted swap shifts and the message are set once
 * and read only by serialization.
 */
package co.velrevel.client.models.rest;

import java.util.List;

/**
 * Body of POST workers/me/shiftSwapOffers: the user's shift, the shifts asked for it, the message.
 */
public class CreateShiftSwapOffersListRequestRest {
    private final String shiftId;
    private final List<String> swapShiftIds;
    private final String message;

    /**
     * Keeps the given list itself, not a copy.
     */
    public CreateShiftSwapOffersListRequestRest(String shiftId, List<String> swapShiftIds, String message) {
        this.shiftId = shiftId;
        this.swapShiftIds = swapShiftIds;
        this.message = message;
    }
}
