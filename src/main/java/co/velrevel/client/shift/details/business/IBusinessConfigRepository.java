package co.velrevel.client.shift.details.business;

import io.reactivex.Single;

/**
 * The configuration of the user's business that the shift screens read.
 */
public interface IBusinessConfigRepository {

    /**
     * Fetches the configuration and stores what the app reads of it; true once it is stored.
     */
    Single<Boolean> fetchBusinessConfig();
}
