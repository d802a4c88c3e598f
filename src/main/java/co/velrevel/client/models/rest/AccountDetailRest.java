package co.velrevel.client.models.rest;

/**
 * Response of GET worker/account.
 */
public class AccountDetailRest {
}
