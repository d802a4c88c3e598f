/*
 * Callbacks through which LocationDetailPresenter reports a location save, one method per outcome,
 * called on the main thread.
 */
package co.velrevel.client.mvp.views;

import android.content.Context;

import co.velrevel.client.models.LocationSubscription;

/** The location screen as its presenter tells it the outcome of a save. */
public interface LocationDetailView {

    /**
     * Must be an Activity whenever the presenter shows progress.
     */
    Context getMvpContext();

    void onLocationAdded(LocationSubscription locationSubscription);

    void onLocationRemoved(LocationSubscription locationSubscription);

    void onSessionExpired();

    void onSsoSessionExpired();

    void onServerError();

    void onError(Throwable e);

    void onNoInternetConnection();

    /** The server refused the save with this message. */
    void onErrorCode(String errorMessage);
}
