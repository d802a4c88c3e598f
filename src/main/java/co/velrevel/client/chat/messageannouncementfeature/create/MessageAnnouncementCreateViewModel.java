/*
 * Sends an announcement to the backend and reports the outcome through two LiveData streams.
 * createAnnouncement subscribes to the service call, and a success posts the quit feature on
 * featureLiveData. A failure is turned into a LegionError: a backend message goes to
 * refusedLiveData, and other errors go to the inherited handleLegionError. Both streams wrap
 * values in SingleEvent, and the pending request is kept in disposable so onCleared can stop it.
 */
package co.velrevel.client.chat.messageannouncementfeature.create;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import base.BaseViewModel;
import base.SingleEvent;

import co.velrevel.client.base.LegionError;
import co.velrevel.client.base.features.IFeature;
import co.velrevel.client.base.interfaces.ILegionErrorGenerator;
import co.velrevel.client.base.interfaces.IStringResourcesResolver;
import co.velrevel.client.chat.messageannouncementfeature.models.MessageAnnouncementFeatureType;
import co.velrevel.client.chat.messageannouncementfeature.navigation.IMessageAnnouncementFeatureFactory;
import co.velrevel.client.models.AnnouncementList;
import co.velrevel.client.rx.CustomSingleDisposableObserver;
import co.velrevel.client.rx.ISchedulersProvider;
import co.velrevel.client.services.LegionService;

import dagger.assisted.Assisted;
import dagger.assisted.AssistedFactory;
import dagger.assisted.AssistedInject;

import helpers.LegionPrefsManager;

import io.reactivex.disposables.Disposable;

/**
 * Writing an announcement: sends it (createAnnouncement), then leaves the screen; cancelling
 * leaves it too.
 */
public class MessageAnnouncementCreateViewModel extends BaseViewModel {

    private final LegionService legionService;
    private final ISchedulersProvider schedulersProvider;
    private final ILegionErrorGenerator legionErrorGenerator;
    private final IMessageAnnouncementFeatureFactory factory;
    /**
     * Carries the feature to navigate to; both a successful send and cancel post the quit feature
     * here.
     */
    private final MutableLiveData<SingleEvent<IFeature>> featureLiveData = new MutableLiveData<>();
    private final MutableLiveData<SingleEvent<String>> refusedLiveData = new MutableLiveData<>();
    private Disposable disposable;

    @AssistedInject
    MessageAnnouncementCreateViewModel(@Assisted MessageAnnouncementFeatureType type,
                                       IStringResourcesResolver stringResourcesResolver, LegionPrefsManager legionPrefsManager,
                                       LegionService legionService, ISchedulersProvider schedulersProvider,
                                       ILegionErrorGenerator legionErrorGenerator, IMessageAnnouncementFeatureFactory factory) {
        super(stringResourcesResolver, legionPrefsManager);
        this.legionService = legionService;
        this.schedulersProvider = schedulersProvider;
        this.legionErrorGenerator = legionErrorGenerator;
        this.factory = factory;
    }

    public LiveData<SingleEvent<IFeature>> getFeatureLiveData() {
        return featureLiveData;
    }

    public void createAnnouncement(String title, String message) {
        // The call runs on the io scheduler, and its result is delivered on the ui scheduler.
        // LiveData.setValue is then called there, because setValue must run on the main thread.
        disposable = legionService.createAnnouncement(new AnnouncementList(title, message))
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.ui())
                .subscribeWith(new CustomSingleDisposableObserver<>(
                        body -> featureLiveData.setValue(SingleEvent.unit(factory.quit())),
                        this::onCreateAnnouncementFailed));
    }

    /** A refusal shows the backend's reason (the error body's message); other failures as the app shows them. */
    private void onCreateAnnouncementFailed(Throwable throwable) {
        final LegionError error = legionErrorGenerator.generate(throwable);
        // Both the REST part and its message must be present. A rejection whose body has a message
        // goes to the dialog, while an error with no REST part, or one without a message, falls to
        // handleLegionError.
        if (error.legionErrorRest != null && error.legionErrorRest.getErrorMessage() != null) {
            refusedLiveData.setValue(SingleEvent.unit(error.legionErrorRest.getErrorMessage()));
        } else {
            handleLegionError(error);
        }
    }

    public LiveData<SingleEvent<String>> getRefusedLiveData() {
        return refusedLiveData;
    }

    public void onCancelClicked() {
        // Cancel emits the same quit feature as a successful send, without touching any pending
        // request.
        featureLiveData.setValue(SingleEvent.unit(factory.quit()));
    }

    @Override
    protected void onCleared() {
        // Null when no send was started.
        if (disposable != null) {
            disposable.dispose();
        }
        super.onCleared();
    }

    /**
     * Dagger generates this factory: the caller supplies the type, and every other constructor
     * argument is injected.
     */
    @AssistedFactory
    public interface MessageAnnouncementCreateViewModelFactory {
        MessageAnnouncementCreateViewModel create(MessageAnnouncementFeatureType type);
    }
}
