/*
 * Adds a single config record to the shared BaseResponse fields; record may be null when absent.
 */
package co.velrevel.client.models;

import co.velrevel.client.models.rest.BaseResponse;

/**
 * The time-off config of a reason.
 */
public class TimeOffConfigRest extends BaseResponse {
    private TimeOffConfigRecord record;

    public TimeOffConfigRecord getRecord() {
        return record;
    }
}
