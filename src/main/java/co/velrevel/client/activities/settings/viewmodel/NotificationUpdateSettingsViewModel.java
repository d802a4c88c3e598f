/*
 * View model for the notification settings screen. It shows a locally built default record at
 * once, then replaces it with the settings fetched from the preferences repository. Saving uses
 * the base class's save flow. A successful update replaces the shown record with the one the
 * update returned. A failed update posts an update-complete event. After a successful fetch, the
 * record is also pushed to the push notification settings repository, and the chat connection
 * status is set to false.
 */
package co.velrevel.client.activities.settings.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import base.SingleEvent;

import co.velrevel.client.activities.settings.usecases.GeneralPreferencesRepository;
import co.velrevel.client.base.interfaces.ILegionErrorGenerator;
import co.velrevel.client.base.interfaces.IStringResourcesResolver;
import co.velrevel.client.chat.business.conversation.IWhetherChatConnectionRequiredResolver;
import co.velrevel.client.models.rest.NotificationRecordRest;
import co.velrevel.client.models.rest.NotificationRecordsRest;
import co.velrevel.client.notification.IPushNotificationsSettingsRepository;
import co.velrevel.client.rx.CustomSingleDisposableObserver;
import co.velrevel.client.rx.Extensions;
import co.velrevel.client.rx.ISchedulersProvider;
import co.velrevel.client.usecases.IFastLogger;

import helpers.LegionPrefsManager;

import io.reactivex.disposables.Disposable;

import java.util.Locale;

import javax.inject.Inject;

public class NotificationUpdateSettingsViewModel extends UpdateSettingsViewModel {

    /**
     * Holds the current settings fetch; it is replaced on each fetch and disposed in onCleared.
     */
    private Disposable settingsDisposable;

    private final MutableLiveData<NotificationRecordRest> notificationRecordRestMutableLiveData;
    /**
     * These private copies duplicate the base class's private fields, which this subclass cannot
     * reach.
     */
    private final GeneralPreferencesRepository generalPreferencesRepository;
    private final ILegionErrorGenerator legionErrorGenerator;
    private final ISchedulersProvider schedulersProvider;
    private final LegionPrefsManager legionPrefsManager;
    private final IPushNotificationsSettingsRepository pushNotificationsSettingsRepository;
    private final IWhetherChatConnectionRequiredResolver whetherChatConnectionRequiredResolver;

    @Inject
    NotificationUpdateSettingsViewModel(
            IStringResourcesResolver stringResourcesResolver,
            LegionPrefsManager legionPrefsManager,
            GeneralPreferencesRepository generalPreferencesRepository,
            ILegionErrorGenerator legionErrorGenerator,
            ISchedulersProvider schedulersProvider,
            IPushNotificationsSettingsRepository pushNotificationsSettingsRepository,
            IWhetherChatConnectionRequiredResolver whetherChatConnectionRequiredResolver,
            IFastLogger fastLogger) {
        super(
                stringResourcesResolver,
                legionPrefsManager,
                generalPreferencesRepository,
                legionErrorGenerator,
                schedulersProvider,
                fastLogger
        );

        this.generalPreferencesRepository = generalPreferencesRepository;
        this.legionErrorGenerator = legionErrorGenerator;
        this.schedulersProvider = schedulersProvider;
        this.legionPrefsManager = legionPrefsManager;
        this.pushNotificationsSettingsRepository = pushNotificationsSettingsRepository;
        this.whetherChatConnectionRequiredResolver = whetherChatConnectionRequiredResolver;
        // Must run after the fields above are set, because getDefault reads legionPrefsManager;
        // observers get this default before any fetch result arrives.
        this.notificationRecordRestMutableLiveData = new MutableLiveData<>(getDefault());

        // The fetch starts from the constructor, so each new instance requests settings once; it
        // relies on the repository and schedulers assigned above.
        fetchActualSettings();
    }

    @Override
    protected void onCleared() {
        super.onCleared();

        // Cancels an unfinished fetch; the base onCleared disposes any pending save.
        Extensions.disposeIt(settingsDisposable);
    }

    @Override
    protected void onSettingUpdateSuccess(final NotificationRecordRest notificationRecordRest) {
        fastLogger.log("onSettingUpdateSuccess");
        // Success replaces the shown settings with the record the update returned. Unlike the base
        // class, it posts no update-complete event.
        notificationRecordRestMutableLiveData.setValue(notificationRecordRest);
    }

    @Override
    protected void onSettingUpdateFail(final Throwable throwable) {
        fastLogger.log("onSettingUpdateFail " + throwable);
        // Failure posts an event built by SingleEvent.unit() with no argument, instead of the base
        // class's handleLegionError path.
        updateCompleteSingleEvent.setValue(SingleEvent.unit());
    }

    public LiveData<NotificationRecordRest> getNotificationRecordRestLiveData() {
        return notificationRecordRestMutableLiveData;
    }

    /**
     * Default record built from the stored enterprise and worker ids. All notification toggles are
     * off, attachments download is WifiOnly, and the language comes from getLanguage.
     */
    private NotificationRecordRest getDefault() {
        String businessEnterpriseId = legionPrefsManager.get("workerBusinessEnterpriseId");
        String workerId = legionPrefsManager.get("workerId");

        NotificationRecordRest defaultNotificationRecordRest = new NotificationRecordRest();
        defaultNotificationRecordRest.setEnterpriseId(businessEnterpriseId);
        defaultNotificationRecordRest.setWorkerId(workerId);
        defaultNotificationRecordRest.setNotificationsEnabled(false);
        defaultNotificationRecordRest.setAttachmentsDownloadMode("WifiOnly");
        defaultNotificationRecordRest.setScheduleNotificationsEnabled(false);
        defaultNotificationRecordRest.setAnnouncementsNotificationsEnabled(false);
        defaultNotificationRecordRest.setSocialNotificationsEnabled(false);
        defaultNotificationRecordRest.setLanguage(getLanguage());

        return defaultNotificationRecordRest;
    }

    private String getLanguage() {
        final String systemLanguage = Locale.getDefault().toString();
        final String managerLanguage = legionPrefsManager.getWithDefault("language", systemLanguage);
        // Example: a stored en_US gives en, and a stored fr stays fr. If the lookup returns null,
        // the full system locale string, such as en_US, is returned as is.
        return (managerLanguage != null && managerLanguage.contains("_")) ? managerLanguage.substring(0, managerLanguage.indexOf("_")) :
                (managerLanguage != null) ? managerLanguage :
                        systemLanguage;
    }


    private void fetchActualSettings() {
        // Disposing first keeps at most one fetch alive, so an older response cannot overwrite a
        // newer one.
        Extensions.disposeIt(settingsDisposable);

        // Work is subscribed on the io scheduler and callbacks run on the ui scheduler, where the
        // setValue calls in the handlers are made.
        settingsDisposable = generalPreferencesRepository
                .fetch()
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.ui())
                .subscribeWith(new CustomSingleDisposableObserver<>(
                        this::onFetchActualSettingsSuccess,
                        this::onFetchActualSettingsFail
                ));
    }

    private void onFetchActualSettingsSuccess(final NotificationRecordRest notificationRecordsRest) {
        fastLogger.log("onFetchActualSettingsSuccess");
        notificationRecordRestMutableLiveData.setValue(notificationRecordsRest);

        // The fetched record is also wrapped in a NotificationRecordsRest and handed to the push
        // notification settings repository.
        pushNotificationsSettingsRepository.update(new NotificationRecordsRest(notificationRecordsRest));
        // Each successful fetch sets the chat connection status to false.
        whetherChatConnectionRequiredResolver.setConnectionStatus(false);
    }

    private void onFetchActualSettingsFail(final Throwable throwable) {
        fastLogger.log("onFetchActualSettingsFail: " + throwable);
        // Fetch errors go through the base class's handleLegionError. The default record stays
        // shown.
        handleLegionError(legionErrorGenerator.generate(throwable));
    }

}
