/*
 * Loads one announcement by id from LegionService as soon as it is built and publishes the record
 * through LiveData for the screen. Acknowledging sends the mark-read request; on success it loads
 * the announcement again, so the published record carries the server's read state. Both requests
 * run on the io scheduler and deliver on the ui one, which keeps LiveData.setValue on the main
 * thread. Failures pass through the error generator to the base class's error handling. Every
 * subscription goes into one CompositeDisposable, which is disposed when the view model is
 * cleared.
 */
package co.velrevel.client.activities;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import base.BaseViewModel;

import co.velrevel.client.base.CustomViewModelFactory;
import co.velrevel.client.base.interfaces.ILegionErrorGenerator;
import co.velrevel.client.base.interfaces.IStringResourcesResolver;
import co.velrevel.client.models.Announcement;
import co.velrevel.client.rx.CustomSingleDisposableObserver;
import co.velrevel.client.rx.ISchedulersProvider;
import co.velrevel.client.services.LegionService;

import dagger.assisted.Assisted;
import dagger.assisted.AssistedFactory;
import dagger.assisted.AssistedInject;

import helpers.LegionPrefsManager;

import io.reactivex.disposables.CompositeDisposable;

/**
 * One announcement, read from the server; acknowledging it marks it read for the user.
 */
public class AnnouncementDetailsViewModel extends BaseViewModel {

    private final String announcementId;
    private final LegionService legionService;
    private final ISchedulersProvider schedulersProvider;
    private final ILegionErrorGenerator legionErrorGenerator;
    private final MutableLiveData<Announcement> announcementLiveData = new MutableLiveData<>();
    /**
     * Holds the load and mark-read subscriptions alike; once it is disposed in onCleared, anything
     * added to it later is disposed at once.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @AssistedInject
    AnnouncementDetailsViewModel(@Assisted String announcementId,
                                 IStringResourcesResolver stringResourcesResolver,
                                 LegionPrefsManager legionPrefsManager,
                                 LegionService legionService,
                                 ISchedulersProvider schedulersProvider,
                                 ILegionErrorGenerator legionErrorGenerator) {
        super(stringResourcesResolver, legionPrefsManager);
        this.announcementId = announcementId;
        this.legionService = legionService;
        this.schedulersProvider = schedulersProvider;
        this.legionErrorGenerator = legionErrorGenerator;
        // Loading starts in the constructor, so the request is already running before the activity
        // observes; the observer still gets the value whenever it lands.
        load();
    }

    public LiveData<Announcement> getAnnouncementLiveData() {
        return announcementLiveData;
    }

    public void onAcknowledgeClicked() {
        // The mark-read response itself is not used: success triggers a fresh load, and that load
        // carries the new read flag to the screen.
        disposables.add(legionService.markReadAnnouncementSingle(announcementId)
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.ui())
                .subscribeWith(new CustomSingleDisposableObserver<>(response -> load(), this::onFail)));
    }

    private void load() {
        disposables.add(legionService.getAnnouncementByIdSingle(announcementId)
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.ui())
                .subscribeWith(new CustomSingleDisposableObserver<>(
                        response -> announcementLiveData.setValue(response.getRecord()), this::onFail)));
    }

    /**
     * Shared failure path of both requests: the throwable is turned into the app's error type and
     * handed to BaseViewModel's handleLegionError.
     */
    private void onFail(Throwable throwable) {
        handleLegionError(legionErrorGenerator.generate(throwable));
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposing stops pending requests, so no callback touches the LiveData after the view
        // model is gone.
        disposables.dispose();
    }

    @AssistedFactory
    public interface Factory extends CustomViewModelFactory<AnnouncementDetailsViewModel, String> {
        AnnouncementDetailsViewModel create(String announcementId);
    }
}
