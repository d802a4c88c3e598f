package co.velrevel.client.models.rest;

/**
 * Body of PUT workershifts/{shiftId}/publish.
 */
public class WorkerShiftPublishRequestRest {
}
