package co.velrevel.client.models.rest;

/**
 * Response of GET schedule/getStaffingForWeekForWorkerForMobile, POST worker/updateAvailability, POST worker/v2/updateAvailability.
 */
public class AvailabilityRequestResponse {
}
