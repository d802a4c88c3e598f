package co.velrevel.client.models.rest;

/**
 * Response of GET worker/accountByEmailOrUserName.
 */
public class AccountAuthInfoRest {
}
