/*
 * Adds the page's availability change requests to the inherited status fields; records is null
 * when the response omits it.
 */
package co.velrevel.client.models.rest;

import co.velrevel.client.models.AvailabilityRequest;

import java.util.List;

/**
 * Response of GET worker/availabilityChangeRequest: a page of the worker's availability change
 * requests.
 */
public class AvailavilityRequestRest extends BaseResponse {
    private List<AvailabilityRequest> records;

    public List<AvailabilityRequest> getRecords() {
        return records;
    }
}
