package co.velrevel.client.features.availability.widget.repository.rest;

/**
 * Body of POST worker/updateAvailability.
 */
public class UpdateWorkerAvailabilityBodyRest {
}
