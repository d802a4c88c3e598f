package co.velrevel.client.models;

/**
 * A request of the worker to change (or cancel a change of) availability.
 */
public class AvailabilityRequest extends Approvable {
}
