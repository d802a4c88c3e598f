package co.velrevel.client.models.rest;

/**
 * Response of POST worker/updateProfile.
 */
public class UpdatedWorkersRest {
}
