package co.velrevel.client.models.rest;

/**
 * Response of GET worker/clockStatus.
 */
public class ClockInStatusRest {
}
