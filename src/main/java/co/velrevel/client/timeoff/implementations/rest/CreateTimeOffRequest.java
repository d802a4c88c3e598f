package co.velrevel.client.timeoff.implementations.rest;

/**
 * Body of POST worker/{workerId}/timeOffRequest.
 */
public class CreateTimeOffRequest {
}
