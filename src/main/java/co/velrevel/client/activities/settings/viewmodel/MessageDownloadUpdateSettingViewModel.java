/*
 * Settings view model that reports a save's outcome as a boolean event. It reuses the base class's
 * save flow and only changes how results are published. Success posts true on
 * updateCompleteSingleEvent and failure posts false. Unlike the base class, a failure does not go
 * through handleLegionError.
 */
package co.velrevel.client.activities.settings.viewmodel;

import base.SingleEvent;

import co.velrevel.client.activities.settings.usecases.GeneralPreferencesRepository;
import co.velrevel.client.base.interfaces.ILegionErrorGenerator;
import co.velrevel.client.base.interfaces.IStringResourcesResolver;
import co.velrevel.client.models.rest.NotificationRecordRest;
import co.velrevel.client.rx.ISchedulersProvider;
import co.velrevel.client.usecases.IFastLogger;

import helpers.LegionPrefsManager;

import javax.inject.Inject;

public class MessageDownloadUpdateSettingViewModel extends UpdateSettingsViewModel {

    @Inject
    MessageDownloadUpdateSettingViewModel(
            IStringResourcesResolver stringResourcesResolver,
            LegionPrefsManager legionPrefsManager,
            GeneralPreferencesRepository generalPreferencesRepository,
            ILegionErrorGenerator legionErrorGenerator,
            ISchedulersProvider schedulersProvider,
            IFastLogger fastLogger) {
        super(
                stringResourcesResolver,
                legionPrefsManager,
                generalPreferencesRepository,
                legionErrorGenerator,
                schedulersProvider,
                fastLogger
        );
    }

    /**
     * The record returned by the update is ignored; observers only learn that the save succeeded.
     */
    @Override
    protected void onSettingUpdateSuccess(final NotificationRecordRest notificationRecordRest) {
        fastLogger.log("onSettingUpdateSuccess");
        updateCompleteSingleEvent.setValue(SingleEvent.unit(true));
    }

    /**
     * Failure becomes a false event instead of being routed to the base class's error handling,
     * and the throwable is only logged.
     */
    @Override
    protected void onSettingUpdateFail(final Throwable throwable) {
        fastLogger.log("onSettingUpdateFail " + throwable);
        updateCompleteSingleEvent.setValue(SingleEvent.unit(false));
    }
}
