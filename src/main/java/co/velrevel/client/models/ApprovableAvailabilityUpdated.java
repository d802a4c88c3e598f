package co.velrevel.client.models;

/**
 * A notice that the worker's availability was updated.
 */
public class ApprovableAvailabilityUpdated extends Approvable {
}
