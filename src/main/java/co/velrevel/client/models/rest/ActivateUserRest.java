package co.velrevel.client.models.rest;

/**
 * Body of POST worker/me/activate.
 */
public class ActivateUserRest {
}
