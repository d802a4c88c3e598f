/*
 * Immutable body whose fields are set only in the constructor and have no getters, so outside code
 * reaches them only by reflection, as a serializer does.
 */
package co.velrevel.client.models.rest;

import java.util.List;

/**
 * Body of POST workers/me/shiftCoverOffers: the user's shift, the team members asked to cover it,
 * the message.
 */
public class CoverListRequestRest {
    private final String shiftId;
    private final List<String> workerIds;
    private final String message;

    public CoverListRequestRest(String shiftId, List<String> workerIds, String message) {
        this.shiftId = shiftId;
        this.workerIds = workerIds;
        this.message = message;
    }
}
