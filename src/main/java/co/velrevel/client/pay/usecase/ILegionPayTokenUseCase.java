/*
 * Gives the token as a Single that emits one string on success or an error.
 */
package co.velrevel.client.pay.usecase;

import io.reactivex.Single;

/**
 * A sign-in token for the pay partner's page (POST sso/idp/auth/generateToken/{appId}).
 */
public interface ILegionPayTokenUseCase {

    Single<String> getToken(String appId);
}
