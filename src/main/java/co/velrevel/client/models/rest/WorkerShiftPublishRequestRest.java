/*
 * Immutable body holding only the publish text, set once in the constructor; a null text is stored
 * as is.
 */
package co.velrevel.client.models.rest;

/**
 * Body of PUT workershifts/{shiftId}/publish: the text sent with the publish, as the delete call
 * sends it in its query.
 */
public class WorkerShiftPublishRequestRest {
    private final String customPublishText;

    public WorkerShiftPublishRequestRest(String customPublishText) {
        this.customPublishText = customPublishText;
    }

    public String getCustomPublishText() {
        return customPublishText;
    }
}
