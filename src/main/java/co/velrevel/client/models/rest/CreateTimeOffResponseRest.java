package co.velrevel.client.models.rest;

/**
 * Response of POST worker/timeOffs, POST worker/{workerId}/timeOffRequest.
 */
public class CreateTimeOffResponseRest {
}
