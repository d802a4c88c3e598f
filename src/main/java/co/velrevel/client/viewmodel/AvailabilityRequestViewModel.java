/*
 * Loads the user's availability requests for the home location and publishes them as LiveData;
 * network work runs on the io scheduler and results arrive on the ui scheduler. Cancelling takes
 * two steps: notifyCancelRequest publishes a pending request's id for the screen to confirm, then
 * onCancelClicked sends the cancel and reloads the list on success. An error from either call is
 * turned into the app's error model by the generator and handed to the base class. Every running
 * call sits in one CompositeDisposable that disposeSubscriptions clears.
 */
package co.velrevel.client.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import base.BaseViewModel;

import co.velrevel.client.base.interfaces.ILegionErrorGenerator;
import co.velrevel.client.base.interfaces.IStringResourcesResolver;
import co.velrevel.client.models.AvailabilityRequest;
import co.velrevel.client.rx.CustomSingleDisposableObserver;
import co.velrevel.client.rx.ISchedulersProvider;
import co.velrevel.client.services.LegionService;
import co.velrevel.client.usecases.IUserIdResolver;

import helpers.LegionPrefsManager;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import javax.inject.Inject;

/**
 * The worker's availability change requests with where each stands; a pending one, once asked
 * about, can be cancelled, after which the list is read again.
 */
public class AvailabilityRequestViewModel extends BaseViewModel {

    private final LegionService legionService;
    private final IUserIdResolver userIdResolver;
    private final ISchedulersProvider schedulersProvider;
    private final ILegionErrorGenerator legionErrorGenerator;
    /**
     * Holds the last loaded records and is written with setValue from the callbacks on the ui
     * scheduler.
     */
    private final MutableLiveData<List<AvailabilityRequest>> requestInfoList = new MutableLiveData<>();
    /**
     * Carries the id of a request the user may cancel; it is set only for pending requests.
     */
    private final MutableLiveData<String> cancelRequest = new MutableLiveData<>();
    /**
     * One container for every running call, so they can all be stopped together.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Inject
    public AvailabilityRequestViewModel(IStringResourcesResolver stringResourcesResolver, LegionPrefsManager legionPrefsManager,
                                        LegionService legionService, IUserIdResolver userIdResolver,
                                        ISchedulersProvider schedulersProvider, ILegionErrorGenerator legionErrorGenerator) {
        super(stringResourcesResolver, legionPrefsManager);
        this.legionService = legionService;
        this.userIdResolver = userIdResolver;
        this.schedulersProvider = schedulersProvider;
        this.legionErrorGenerator = legionErrorGenerator;
    }

    public LiveData<List<AvailabilityRequest>> getRequestInfoListObservable() {
        return requestInfoList;
    }

    /** The id of the request to ask about cancelling. */
    public LiveData<String> getCancelRequestObservable() {
        return cancelRequest;
    }

    public void loadAvailabilityRequestList() {
        // Uses the home location rather than the picked one. Each call adds a new subscription,
        // and the latest reply to arrive overwrites the list.
        disposables.add(legionService.getAvailabilityRequestList(userIdResolver.getUserId(), userIdResolver.getHomeLocationId())
                .subscribeOn(schedulersProvider.io()).observeOn(schedulersProvider.ui())
                .subscribeWith(new CustomSingleDisposableObserver<>(rest -> requestInfoList.setValue(rest.getRecords()),
                        error -> handleLegionError(legionErrorGenerator.generate(error)))));
    }

    public void notifyCancelRequest(AvailabilityRequest availabilityRequest) {
        // A request that is no longer pending is ignored, so the screen is not asked to confirm
        // cancelling it.
        if (availabilityRequest.isPending()) {
            cancelRequest.setValue(availabilityRequest.getId());
        }
    }

    public void onCancelClicked(String availabilityRequestUUID) {
        // On success the response body is ignored and the whole list is fetched again, so the list
        // shows the server's state after the cancel.
        disposables.add(legionService.cancelAvailabilityRequest(availabilityRequestUUID)
                .subscribeOn(schedulersProvider.io()).observeOn(schedulersProvider.ui())
                .subscribeWith(new CustomSingleDisposableObserver<>(body -> loadAvailabilityRequestList(),
                        error -> handleLegionError(legionErrorGenerator.generate(error)))));
    }

    public void disposeSubscriptions() {
        // clear disposes the running calls but keeps the container usable, so a load or a cancel
        // can still be started afterwards.
        disposables.clear();
    }
}
