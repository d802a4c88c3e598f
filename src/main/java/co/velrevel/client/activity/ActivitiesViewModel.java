/*
 * Loads the user's activities and turns each record into an IActivity for the list. The raw
 * response body is parsed with Moshi before the switch to the ui scheduler, and the result is
 * posted to activitiesLiveData. Only the latest request is kept: a new refresh disposes the one
 * still running, and clearing the view model disposes it too. A tapped activity becomes a feature
 * from the conversation feature factory, posted as a single event.
 */
package co.velrevel.client.activity;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import base.BaseViewModel;
import base.SingleEvent;

import co.velrevel.client.activity.model.IActivity;
import co.velrevel.client.activity.model.IActivityMapper;
import co.velrevel.client.base.features.IConversationFeatureFactory;
import co.velrevel.client.base.features.IFeature;
import co.velrevel.client.base.interfaces.ILegionErrorGenerator;
import co.velrevel.client.base.interfaces.IStringResourcesResolver;
import co.velrevel.client.models.Activity;
import co.velrevel.client.rx.CustomSingleDisposableObserver;
import co.velrevel.client.rx.ISchedulersProvider;
import co.velrevel.client.services.LegionService;

import com.squareup.moshi.Moshi;

import helpers.LegionPrefsManager;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The user's activities (their requests: time off, availability, work preferences, ...) as the
 * backend lists them, newest first; a tap opens the activity's drawer (showActivity).
 */
public class ActivitiesViewModel extends BaseViewModel {

    private final LegionService legionService;
    private final Moshi moshi;
    private final IActivityMapper activityMapper;
    private final ISchedulersProvider schedulersProvider;
    private final ILegionErrorGenerator legionErrorGenerator;
    private final IConversationFeatureFactory featureFactory;
    private final MutableLiveData<List<IActivity>> activitiesLiveData = new MutableLiveData<>();
    private final MutableLiveData<SingleEvent<IFeature>> featureLiveData = new MutableLiveData<>();
    /**
     * This holds the one refresh in flight. It is replaced on each refresh and disposed in
     * onCleared.
     */
    private Disposable disposable;

    @Inject
    ActivitiesViewModel(IStringResourcesResolver stringResourcesResolver, LegionPrefsManager legionPrefsManager,
                        LegionService legionService, Moshi moshi, IActivityMapper activityMapper,
                        ISchedulersProvider schedulersProvider, ILegionErrorGenerator legionErrorGenerator,
                        IConversationFeatureFactory featureFactory) {
        super(stringResourcesResolver, legionPrefsManager);
        this.legionService = legionService;
        this.moshi = moshi;
        this.activityMapper = activityMapper;
        this.schedulersProvider = schedulersProvider;
        this.legionErrorGenerator = legionErrorGenerator;
        this.featureFactory = featureFactory;
    }

    public LiveData<List<IActivity>> getActivitiesLiveData() {
        return activitiesLiveData;
    }

    public LiveData<SingleEvent<IFeature>> getFeatureLiveData() {
        return featureLiveData;
    }

    /** Reads the activities again (on resume and on a pull). */
    public void onRefreshRequested() {
        // Disposing the previous request keeps an older, slower response from overwriting a newer
        // one.
        if (disposable != null) {
            disposable.dispose();
        }
        disposable = legionService.getActivitiesSingle("false", "createdDate,desc", null, 0)
                .map(body -> {
                    final List<IActivity> activities = new ArrayList<>();
                    // The body is read as a string once and parsed with the Moshi adapter for
                    // Activity.
                    final Activity response = moshi.adapter(Activity.class).fromJson(body.string());
                    // A null response, or one without records, gives an empty list. The page then
                    // shows its empty state instead of failing.
                    if (response != null && response.getRecords() != null) {
                        for (Activity activity : response.getRecords()) {
                            activities.add(activityMapper.map(activity));
                        }
                    }
                    return activities;
                })
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.ui())
                .subscribeWith(new CustomSingleDisposableObserver<>(activitiesLiveData::setValue,
                        throwable -> handleLegionError(legionErrorGenerator.generate(throwable))));
    }

    public void onActivityClicked(IActivity activity) {
        // The feature is built with a null second argument and wrapped with SingleEvent.unit
        // before it is posted.
        featureLiveData.setValue(SingleEvent.unit(featureFactory.showActivity(activity, null)));
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // A refresh still running is disposed, so it cannot post to LiveData after the view model
        // is gone.
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
