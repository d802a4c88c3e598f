package co.velrevel.client.models.rest;

/**
 * Body of POST worker/timeOffs.
 */
public class PTORequestRest {
}
