package co.velrevel.client.models.rest;

/**
 * Response of GET workers/{workerId}/shifts.
 */
public class NewWorkerShiftsRest {
}
