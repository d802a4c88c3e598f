package co.velrevel.client.models;

/**
 * A notice that the worker's business profile was updated.
 */
public class ApprovableWorkerProfileUpdated extends Approvable {
}
