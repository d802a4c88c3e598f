package co.velrevel.client.models.rest;

/**
 * Response of GET worker/{workerId}/profile.
 */
public class WorkerProfileRest {
}
