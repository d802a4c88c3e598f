/*
 * Drives the login splash screen: the constructor starts a remote user locale fetch, and its
 * result handler publishes two one-shot LiveData events. When the stored login flag is "1", the
 * handler first emits a finishing feature event, which is a work profile feature if no enterprise
 * id is stored and null if one is. It then always emits the locale event with true, whatever the
 * fetch returned, so the splash flow continues even when the fetch reports failure.
 */
package co.velrevel.client.activities.newloginsplash;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import base.BaseViewModel;
import base.SingleEvent;

import co.velrevel.client.account.repositories.UserLocaleRepository;
import co.velrevel.client.base.features.IActivityFeature;
import co.velrevel.client.base.interfaces.IStringResourcesResolver;
import co.velrevel.client.fragments.preference.work.RxAndroidHelper;
import co.velrevel.client.rx.ISchedulersProvider;
import co.velrevel.client.usecases.IFastLogger;
import co.velrevel.client.workprofile.FeatureWorkProfileActivity;

import helpers.LegionPrefsManager;

import io.reactivex.Single;

import javax.inject.Inject;

public class NewLoginSplashViewModel extends BaseViewModel {

    /**
     * Carries the feature the screen should finish into. A null payload is a valid value and means
     * an enterprise id was already stored.
     */
    private final MutableLiveData<SingleEvent<IActivityFeature>> finishingFeatureEventMutableLiveData =
                    new MutableLiveData<>();

    /**
     * Only ever set to true. It signals that the locale step has finished, not that the fetch
     * succeeded.
     */
    private final MutableLiveData<SingleEvent<Boolean>> gotUserLocale = new MutableLiveData<>();

    private final LegionPrefsManager legionPrefsManager;

    private final IFastLogger fastLogger;
    private final UserLocaleRepository userLocaleRepository;

    @Inject
    NewLoginSplashViewModel(final IStringResourcesResolver stringResourcesResolver,
                            final LegionPrefsManager legionPrefsManager,
                            final UserLocaleRepository userLocaleRepository,
                            final ISchedulersProvider schedulersProvider,
                            final IFastLogger fastLogger) {
        super(stringResourcesResolver,
              legionPrefsManager);
        this.legionPrefsManager = legionPrefsManager;
        this.fastLogger = fastLogger;
        this.userLocaleRepository = userLocaleRepository;

        // The fetch starts as soon as the view model is created, so observers may attach after
        // events were set. LiveData replays the latest value, and SingleEvent is used so it is
        // consumed only once.
        new RxAndroidHelper(
                schedulersProvider,
                 fastLogger
            )
            .backendInteraction(this::userLocaleFetchApiCall,
                this::onFetchingUserLocale
            );
    }

    private Single<Boolean> userLocaleFetchApiCall() {
        return userLocaleRepository.fetchUserLocale();
    }

    /**
     * Runs with the fetch result. Because LiveData.setValue must be called on the main thread,
     * this callback is expected to be delivered there.
     */
    private void onFetchingUserLocale(final Boolean result) {
        fastLogger.log("locale fetch result : " + result);

        // Called before gotUserLocale is set, so an observer reacting to the locale event can
        // already read the finishing feature event.
        checkForWorkProfile(legionPrefsManager);

        /*
         * Continue the login splash flow normally whatever the fetch result was
         */

        gotUserLocale.setValue(SingleEvent.unit(true));
    }

    /**
     * Only delegates to the base class; the view model holds no subscription reference of its own
     * to dispose here.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
    }

    public LiveData<SingleEvent<IActivityFeature>> getFinishingFeatureEventLiveData() {
        return finishingFeatureEventMutableLiveData;
    }

    public LiveData<SingleEvent<Boolean>> getGotUserLocale() {
        return gotUserLocale;
    }

    private void checkForWorkProfile(final LegionPrefsManager prefsManager) {
        // Calling equals on the literal "1" makes a missing or null value count as not logged in,
        // with no exception.
        if("1".equals(prefsManager.get("isLoggedIn"))) {
            final Object entID = prefsManager.get("enterpriseId");
            // Example: isLoggedIn is "1" and enterpriseId is absent, so a work profile feature is
            // emitted. If enterpriseId is present, the event carries null instead.
            final FeatureWorkProfileActivity featureWorkProfileActivity =
                    entID == null ?
                            new FeatureWorkProfileActivity(true, true, true, null, null, null)
                            : null;
            finishingFeatureEventMutableLiveData.setValue(SingleEvent.unit(featureWorkProfileActivity));
        }
    }
}
