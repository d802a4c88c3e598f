/*
 * Fetches the performance page address for the stored business key as soon as it is built, and
 * posts it through pageLiveData. Failures go to the base class's error handling and leave
 * pageLiveData unset.
 */
package co.velrevel.client.myperformance;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import base.BaseViewModel;

import co.velrevel.client.base.interfaces.ILegionErrorGenerator;
import co.velrevel.client.base.interfaces.IStringResourcesResolver;
import co.velrevel.client.rx.CustomSingleDisposableObserver;
import co.velrevel.client.rx.ISchedulersProvider;
import co.velrevel.client.services.LegionService;

import helpers.LegionPrefsManager;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

/**
 * The team member's performance: asks the backend where the performance page of the user's
 * location is.
 */
public class MyPerformanceViewModel extends BaseViewModel {

    private final MutableLiveData<String> pageLiveData = new MutableLiveData<>();
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Inject
    MyPerformanceViewModel(IStringResourcesResolver stringResourcesResolver,
                           LegionPrefsManager legionPrefsManager,
                           LegionService legionService,
                           ISchedulersProvider schedulersProvider,
                           ILegionErrorGenerator legionErrorGenerator) {
        super(stringResourcesResolver, legionPrefsManager);
        // Sends an empty business key when none is stored. setValue must run on the main thread,
        // which is why results are observed on the ui scheduler; only the result's url is kept.
        disposables.add(legionService.getEmployeePerfRewardsSingle(legionPrefsManager.get("businessKey", ""))
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.ui())
                .subscribeWith(new CustomSingleDisposableObserver<>(
                        performance -> pageLiveData.setValue(performance.url),
                        throwable -> handleLegionError(legionErrorGenerator.generate(throwable)))));
    }

    public LiveData<String> getPageLiveData() {
        return pageLiveData;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Stops a request that is still running, so no value or error arrives after the view model
        // is gone.
        disposables.dispose();
    }
}
