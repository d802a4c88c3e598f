package co.velrevel.client.models.rest;

/**
 * Body of POST worker/updateProfile.
 */
public class WorkerRest {
}
