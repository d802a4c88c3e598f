/*
 * Holds only the token string; it does not extend BaseResponse, so it has no status fields.
 */
package co.velrevel.client.models.rest;

/**
 * Response of POST sso/idp/auth/generateToken/{appId}: the token the partner's page signs in with.
 */
public class LegionPayTokenResponse {
    private String token;

    public String getToken() {
        return token;
    }
}
