package co.velrevel.client.models.rest;

/**
 * Response of POST sso/idp/auth/generateToken/{appId}.
 */
public class LegionPayTokenResponse {
}
