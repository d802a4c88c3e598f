/*
 * attachMvpView must come first. saveLocation then sends the change on the io scheduler and
 * delivers the outcome on the main thread to onSaved or onFailure. dettachMvpView drops pending
 * requests, so no callback reaches a view that is gone.
 */
package co.velrevel.client.mvp.presenters;

import android.app.Activity;

import co.velrevel.client.models.rest.LocationListRequestRest;
import co.velrevel.client.models.rest.LocationRest;
import co.velrevel.client.mvp.views.LocationDetailView;
import co.velrevel.client.services.LegionService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import retrofit2.HttpException;

import utils.LegionUtils;

/**
 * Saves the worker's subscription to a location (POST workers/locationSubscriptions) and tells the
 * attached view the saved subscription, or why it failed.
 */
public class LocationDetailPresenter {

    private LocationDetailView view;
    /**
     * Holds the latest request only; disposables holds all of them.
     */
    private Disposable disposable;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public void attachMvpView(LocationDetailView view) {
        this.view = view;
    }

    public void dettachMvpView() {
        if (disposable != null) {
            disposable.dispose();
        }
        // clear disposes every request but leaves the composite usable, so the presenter can be
        // attached and used again; dispose would instead make every later add be disposed at once.
        disposables.clear();
        view = null;
    }

    /** enable subscribes (or saves the preferences), false unsubscribes; days are Monday first. */
    public void saveLocation(String businessId, String workerId, int minShiftLength, int maxShiftLength,
                             boolean enable, boolean[] days, boolean showProgress) {
        if (showProgress) {
            // Needs the view's context to be an Activity, or the cast fails.
            LegionUtils.showProgressDialog((Activity) view.getMvpContext());
        }
        LocationListRequestRest body = new LocationListRequestRest(new LocationListRequestRest.Item(
                businessId, workerId, enable, minShiftLength, maxShiftLength, days));
        disposable = LegionService.getInstance().editLocation(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rest -> onSaved(rest, enable), this::onFailure);
        disposables.add(disposable);
    }

    private void onSaved(LocationRest rest, boolean enable) {
        // A server refusal arrives as a completed call with an unsuccessful body and is reported
        // with its message.
        if (!rest.isSuccessful()) {
            view.onErrorCode(rest.getErrorMessage());
        } else if (enable) {
            // Only the first subscription of the response is reported, so the list must hold at
            // least one.
            view.onLocationAdded(rest.getLocationSubscriptionList().get(0));
        } else {
            view.onLocationRemoved(rest.getLocationSubscriptionList().get(0));
        }
    }

    private void onFailure(Throwable e) {
        // The checks run in order. An IOException, which covers no connection and timeouts, means
        // no internet; a 401 means the session ended; 500 and above means a server fault. Anything
        // else, such as another 4xx or a parse error, goes to onError.
        if (e instanceof IOException) {
            view.onNoInternetConnection();
        } else if (e instanceof HttpException && ((HttpException) e).code() == 401) {
            view.onSessionExpired();
        } else if (e instanceof HttpException && ((HttpException) e).code() >= 500) {
            view.onServerError();
        } else {
            view.onError(e);
        }
    }
}
