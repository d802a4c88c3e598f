package co.velrevel.client.models.rest;

/**
 * Response of GET schedule/getStaffingShiftsForUserRequiringConsent/{workerId}.
 */
public class WorkerShiftsThatRequireConsentResponse {
}
