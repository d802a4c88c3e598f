/*
 * Saves the user's preferred shift length range and preferred days for the home location, and
 * after the server accepts them writes them into the shown setting. The home location id and user
 * id come from the user id resolver. The request runs on the io scheduler and its reply is handled
 * on the ui one. Only one request is held in disposable: a new save disposes the earlier one, and
 * onCleared disposes the last. Errors pass through the error generator to the base class's error
 * handling.
 */
package co.velrevel.client.viewmodel;

import android.content.Context;

import androidx.lifecycle.LiveData;

import base.BaseViewModel;

import co.velrevel.client.base.interfaces.ILegionErrorGenerator;
import co.velrevel.client.base.interfaces.IStringResourcesResolver;
import co.velrevel.client.livedata.MyHomeLocationLiveData;
import co.velrevel.client.models.MyHomeLocationSetting;
import co.velrevel.client.models.rest.LocationListRequestRest;
import co.velrevel.client.rx.Extensions;
import co.velrevel.client.rx.ISchedulersProvider;
import co.velrevel.client.services.LegionService;
import co.velrevel.client.usecases.IUserIdResolver;

import helpers.LegionPrefsManager;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

/**
 * The home location's setting (name, address, picture, preferred shift length and days), and the
 * save of its preferred shift length and days as the home location's subscription.
 */
public class MyHomeLocationViewModel extends BaseViewModel {

    private final MyHomeLocationLiveData liveData;
    private final LegionService legionService;
    private final IUserIdResolver userIdResolver;
    private final ISchedulersProvider schedulersProvider;
    private final ILegionErrorGenerator legionErrorGenerator;
    /**
     * The pending save, or null before the first one. Disposing it on a new save means a slow
     * earlier reply is never delivered, so it cannot overwrite newer values.
     */
    private Disposable disposable;

    @Inject
    MyHomeLocationViewModel(IStringResourcesResolver stringResourcesResolver, LegionPrefsManager legionPrefsManager,
                            Context context, LegionService legionService, IUserIdResolver userIdResolver,
                            ISchedulersProvider schedulersProvider, ILegionErrorGenerator legionErrorGenerator) {
        super(stringResourcesResolver, legionPrefsManager);
        this.liveData = new MyHomeLocationLiveData(context);
        this.legionService = legionService;
        this.userIdResolver = userIdResolver;
        this.schedulersProvider = schedulersProvider;
        this.legionErrorGenerator = legionErrorGenerator;
    }

    public LiveData<MyHomeLocationSetting> getLiveData() {
        return liveData;
    }

    public void updateSettingsPreferences(int minShiftLength, int maxShiftLength, boolean[] preferredDays) {
        Extensions.disposeIt(disposable);
        disposable = legionService.editLocation(new LocationListRequestRest(new LocationListRequestRest.Item(
                        userIdResolver.getHomeLocationId(), userIdResolver.getUserId(), true,
                        minShiftLength, maxShiftLength, preferredDays)))
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.ui())
                .subscribe(rest -> {
                    // The local copy changes only after success, and only if a setting is already
                    // loaded; with none shown, the saved values are not kept here. The same object
                    // is changed in place and set again so that observers are notified.
                    MyHomeLocationSetting setting = liveData.getValue();
                    if (setting != null) {
                        setting.setPreferredShiftLengthMin(minShiftLength);
                        setting.setPreferredShiftLengthMax(maxShiftLength);
                        setting.setPreferredDays(preferredDays);
                        liveData.setValue(setting);
                    }
                }, throwable -> handleLegionError(legionErrorGenerator.generate(throwable)));
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        Extensions.disposeIt(disposable);
    }
}
