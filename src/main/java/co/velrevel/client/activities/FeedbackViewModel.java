/*
 * Sends the feedback form to the backend and tells the screen when it was accepted. The rating and
 * message go as a map through LegionService on the io scheduler, with the result observed on the
 * ui one. Success posts a one-time event to sentLiveData; failure goes through the error generator
 * to the base class's error handling. Subscriptions are held in one CompositeDisposable, which is
 * disposed when the view model is cleared.
 */
package co.velrevel.client.activities;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import base.BaseViewModel;
import base.SingleEvent;

import co.velrevel.client.base.interfaces.ILegionErrorGenerator;
import co.velrevel.client.base.interfaces.IStringResourcesResolver;
import co.velrevel.client.rx.CustomSingleDisposableObserver;
import co.velrevel.client.rx.ISchedulersProvider;
import co.velrevel.client.services.LegionService;

import helpers.LegionPrefsManager;

import io.reactivex.disposables.CompositeDisposable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * The feedback form: its rating and message are sent to the backend; once sent the form closes.
 */
public class FeedbackViewModel extends BaseViewModel {

    private final LegionService legionService;
    private final ISchedulersProvider schedulersProvider;
    private final ILegionErrorGenerator legionErrorGenerator;
    /**
     * The screen closes whenever this emits, so it is set only on a successful send.
     */
    private final MutableLiveData<SingleEvent<Boolean>> sentLiveData = new MutableLiveData<>();
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Dagger builds it through this constructor; nothing is requested until onSendClicked.
     */
    @Inject
    FeedbackViewModel(IStringResourcesResolver stringResourcesResolver,
                      LegionPrefsManager legionPrefsManager,
                      LegionService legionService,
                      ISchedulersProvider schedulersProvider,
                      ILegionErrorGenerator legionErrorGenerator) {
        super(stringResourcesResolver, legionPrefsManager);
        this.legionService = legionService;
        this.schedulersProvider = schedulersProvider;
        this.legionErrorGenerator = legionErrorGenerator;
    }

    public LiveData<SingleEvent<Boolean>> getSentLiveData() {
        return sentLiveData;
    }

    public void onSendClicked(int rating, String message) {
        // The request body is a map with the keys "rating" and "message", for example rating 4
        // with the typed text; an empty message is sent as it is.
        final Map<String, Object> feedback = new HashMap<>();
        feedback.put("rating", rating);
        feedback.put("message", message);
        // Each tap starts its own request and adds it to the same composite.
        disposables.add(legionService.sendFeedbackSingle(feedback)
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.ui())
                .subscribeWith(new CustomSingleDisposableObserver<>(
                        response -> sentLiveData.setValue(SingleEvent.unit(true)),
                        throwable -> handleLegionError(legionErrorGenerator.generate(throwable)))));
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposing stops a send still running, so its callback cannot touch the LiveData
        // afterwards.
        disposables.dispose();
    }
}
