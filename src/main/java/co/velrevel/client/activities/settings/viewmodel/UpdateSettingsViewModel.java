/*
 * Base view model for saving a settings record. save maps a custom setting through the given
 * mapper, passes the result to the preferences repository's update, and subscribes on the io
 * scheduler with callbacks on the ui scheduler. Only one save is tracked at a time: starting
 * another disposes the previous one, and onCleared disposes whatever is still pending. Subclasses
 * override onSettingUpdateSuccess and onSettingUpdateFail to change how results are published. By
 * default, success posts an update-complete event and failure goes to handleLegionError.
 */
package co.velrevel.client.activities.settings.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import base.BaseViewModel;
import base.SingleEvent;

import co.velrevel.client.activities.settings.usecases.GeneralPreferencesRepository;
import co.velrevel.client.base.interfaces.ILegionErrorGenerator;
import co.velrevel.client.base.interfaces.IStringResourcesResolver;
import co.velrevel.client.models.rest.NotificationRecordRest;
import co.velrevel.client.rx.CustomSingleDisposableObserver;
import co.velrevel.client.rx.Extensions;
import co.velrevel.client.rx.ISchedulersProvider;
import co.velrevel.client.usecases.IFastLogger;

import helpers.LegionPrefsManager;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class UpdateSettingsViewModel extends BaseViewModel {

    /**
     * The single pending save; it is replaced on each save and disposed in onCleared.
     */
    private Disposable disposable;

    /**
     * Protected so subclasses can post their own values on it, such as true or false.
     */
    protected final MutableLiveData<SingleEvent<Boolean>> updateCompleteSingleEvent = new MutableLiveData<>();
    private final GeneralPreferencesRepository generalPreferencesRepository;
    private final ILegionErrorGenerator legionErrorGenerator;
    private final ISchedulersProvider schedulersProvider;
    /**
     * Protected so subclasses log through the same logger.
     */
    protected final IFastLogger fastLogger;

    @Inject
    UpdateSettingsViewModel(
            IStringResourcesResolver stringResourcesResolver,
            LegionPrefsManager legionPrefsManager,
            GeneralPreferencesRepository generalPreferencesRepository,
            ILegionErrorGenerator legionErrorGenerator,
            ISchedulersProvider schedulersProvider,
            IFastLogger fastLogger) {
        super(stringResourcesResolver, legionPrefsManager);

        this.generalPreferencesRepository = generalPreferencesRepository;
        this.legionErrorGenerator = legionErrorGenerator;
        this.schedulersProvider = schedulersProvider;
        this.fastLogger = fastLogger.with(this);
    }

    @Override
    protected void onCleared() {
        super.onCleared();

        Extensions.disposeIt(disposable);
    }

    public LiveData<SingleEvent<Boolean>> getUpdateCompleteSingleEvent() {
        return updateCompleteSingleEvent;
    }

    public void save(final NotificationRecordRest notificationRecordRest) {
        // Identity mapper, so the record is sent unchanged.
        save(notificationRecordRest, it -> it);
    }

    /**
     * Generic entry point, so callers can hand over any setting type together with a mapper that
     * converts it into what update accepts.
     */
    public <CustomSetting> void save(final CustomSetting customSetting, CustomSettingMapper<CustomSetting> customSettingMapper) {
        fastLogger.log("save");

        // Disposing first means a second save cancels the first, so only the latest save's result
        // reaches the callbacks.
        Extensions.disposeIt(disposable);

        disposable = generalPreferencesRepository
                .update(customSettingMapper.map(customSetting))
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.ui())
                .subscribeWith(new CustomSingleDisposableObserver<>(
                        this::onSettingUpdateSuccess,
                        this::onSettingUpdateFail
                ));
    }

    protected void onSettingUpdateSuccess(final NotificationRecordRest notificationRecordRest) {
        fastLogger.log("onSettingUpdateSuccess");
        // The returned record is ignored; observers only get the event.
        updateCompleteSingleEvent.setValue(SingleEvent.unit());
    }

    protected void onSettingUpdateFail(final Throwable throwable) {
        fastLogger.log("onSettingUpdateFail: " + throwable);
        // The throwable is converted by the error generator and handed to BaseViewModel's
        // handleLegionError, and no update-complete event is posted.
        handleLegionError(legionErrorGenerator.generate(throwable));
    }

}
