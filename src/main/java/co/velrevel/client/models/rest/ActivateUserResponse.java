package co.velrevel.client.models.rest;

/**
 * Response of POST worker/me/activate.
 */
public class ActivateUserResponse {
}
