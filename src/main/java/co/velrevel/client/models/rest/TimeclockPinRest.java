/*
 * The PIN arrives as the plain record string, not a nested object.
 */
package co.velrevel.client.models.rest;

/**
 * The time-clock PIN of the worker.
 */
public class TimeclockPinRest extends BaseResponse {
    private String record;

    public String getRecord() {
        return record;
    }
}
