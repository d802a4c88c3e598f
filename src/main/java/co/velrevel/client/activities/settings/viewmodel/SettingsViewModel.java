/*
 * View model for the main settings screen. The constructor starts three independent requests: a
 * calendar sync worker launch, a settings fetch and a time clock pin fetch. Each request keeps its
 * own disposable, which is disposed before the request restarts and again in onCleared. Results
 * are published through LiveData: the notification record, the pin, a one-shot activity feature
 * event for sharing log files, and a visibility flag. The visibility flag is computed once from a
 * saved business switch.
 */
package co.velrevel.client.activities.settings.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import base.BaseViewModel;
import base.SingleEvent;

import co.velrevel.client.activities.settings.usecases.GeneralPreferencesRepository;
import co.velrevel.client.base.features.IActivityFeature;
import co.velrevel.client.base.interfaces.ILegionErrorGenerator;
import co.velrevel.client.base.interfaces.IStringResourcesResolver;
import co.velrevel.client.chat.business.implementations.features.SendFeedbackFeature;
import co.velrevel.client.managers.IWorkersLauncher;
import co.velrevel.client.managers.WorkerArguments;
import co.velrevel.client.models.rest.NotificationRecordRest;
import co.velrevel.client.models.rest.TimeclockPinRest;
import co.velrevel.client.repository.LegacyUserRepository;
import co.velrevel.client.rx.CustomSilentSingleDisposableObserver;
import co.velrevel.client.rx.CustomSingleDisposableObserver;
import co.velrevel.client.rx.Extensions;
import co.velrevel.client.rx.ISchedulersProvider;
import co.velrevel.client.usecases.IFastLogger;
import co.velrevel.client.workers.calendar.CalendarSynchronizationWorker;

import helpers.LegionPrefsManager;

import io.reactivex.disposables.Disposable;

import java.util.Locale;

import javax.inject.Inject;

import models.BusinessSwitch;

import utils.wrappers.ISerializer;

public class SettingsViewModel extends BaseViewModel {

    private final MutableLiveData<SingleEvent<IActivityFeature>> activityFeatureEventLiveData = new MutableLiveData<>();
    private final MutableLiveData<String> timeClockPin = new MutableLiveData<>();
    private final IWorkersLauncher workersLauncher;
    private final ISchedulersProvider schedulersProvider;
    private final LegionPrefsManager legionPrefsManager;
    private final IStringResourcesResolver stringResourcesResolver;
    private final GeneralPreferencesRepository generalPreferencesRepository;
    private final ILegionErrorGenerator legionErrorGenerator;
    private final ISerializer serializer;
    /**
     * Computed once in the constructor from the saved business switch and never recomputed
     * afterwards.
     */
    private final MutableLiveData<Boolean> notificationSettingViewVisibility;
    private final IFastLogger fastLogger;
    /**
     * Each disposable belongs to the request started by the method of the matching name. Starting
     * that request again disposes the previous one.
     */
    private Disposable calendarSyncDisposable;

    private Disposable settingsDisposable;
    private Disposable timeClockPinDisposable;
    private final MutableLiveData<NotificationRecordRest> notificationRecordRestMutableLiveData;

    @Inject
    SettingsViewModel(
            IStringResourcesResolver stringResourcesResolver,
            LegionPrefsManager legionPrefsManager,
            IWorkersLauncher workersLauncher,
            ISchedulersProvider schedulersProvider,
            GeneralPreferencesRepository generalPreferencesRepository,
            ILegionErrorGenerator legionErrorGenerator,
            ISerializer serializer,
            IFastLogger fastLogger) {
        super(stringResourcesResolver, legionPrefsManager);

        this.workersLauncher = workersLauncher;
        this.schedulersProvider = schedulersProvider;
        this.legionPrefsManager = legionPrefsManager;
        this.stringResourcesResolver = stringResourcesResolver;
        this.generalPreferencesRepository = generalPreferencesRepository;
        this.legionErrorGenerator = legionErrorGenerator;
        this.serializer = serializer;
        // Runs after legionPrefsManager and serializer are assigned, since
        // isNotificationSettingsVisible reads both.
        this.notificationSettingViewVisibility = new MutableLiveData<>(isNotificationSettingsVisible());
        this.fastLogger = fastLogger.with(this);
        // Starts with a locally built default so observers have a record before the fetch
        // completes.
        this.notificationRecordRestMutableLiveData = new MutableLiveData<>(getDefault());

        // The three requests start only after every field is set, because they use the logger,
        // schedulers, launcher and repository. Their results may arrive in any order.
        syncCalendar();
        fetchActualSettings();
        fetchTimeClockPin();
    }

    @Override
    protected void onCleared() {
        super.onCleared();

        // All three disposables are released, so no callback runs after the view model is cleared.
        Extensions.disposeIt(calendarSyncDisposable);
        Extensions.disposeIt(settingsDisposable);
        Extensions.disposeIt(timeClockPinDisposable);
    }

    /**
     * Runs the calendar sync again once permission is granted. syncCalendar disposes a sync that
     * is still running before it launches a new one.
     */
    public void onCalendarPermissionGranted() {
        fastLogger.log("onCalendarPermissionGranted");
        syncCalendar();
    }

    public LiveData<NotificationRecordRest> getNotificationRecordRestLiveData() {
        return notificationRecordRestMutableLiveData;
    }

    public LiveData<Boolean> getNotificationSettingViewVisibility() {
        return notificationSettingViewVisibility;
    }

    public LiveData<SingleEvent<IActivityFeature>> getActivityFeatureEventLiveData() {
        return activityFeatureEventLiveData;
    }

    public LiveData<String> getTimeClockPin() {
        return timeClockPin;
    }

    public void onShareLogFilesClicked() {
        fastLogger.log("onShareLogFilesClicked");
        // Each click posts a new single event that carries a fresh feedback feature for observers
        // to act on.
        activityFeatureEventLiveData.setValue(
                SingleEvent.unit(
                        new SendFeedbackFeature(
                                legionPrefsManager,
                                stringResourcesResolver,
                                fastLogger,
                                ""
                        )));
    }

    private void syncCalendar() {
        Extensions.disposeIt(calendarSyncDisposable);

        // The worker arguments come from CalendarSynchronizationWorker and are logged before
        // launch.
        WorkerArguments workerArguments = CalendarSynchronizationWorker.createCalendarSyncWorkerArguments(false);

        fastLogger.log("syncCalendar with " + workerArguments);

        // Only the disposable is kept. The launch result is not read here, and the launch can be
        // cancelled on clear or by a new sync.
        calendarSyncDisposable = workersLauncher.launchWorker(workerArguments)
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.ui())
                .subscribeWith(CustomSilentSingleDisposableObserver.deaf());
    }

    /**
     * Built the same way as in the notification settings view model, but it uses this class's own
     * getLanguage.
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
        // Unlike the notification settings view model, the stored value is returned whole, so
        // en_US stays en_US. A null lookup falls back to the system locale string.
        return managerLanguage != null ? managerLanguage : systemLanguage;
    }

    private void fetchActualSettings() {
        // Disposing first keeps a single fetch alive, so a stale response cannot replace a newer
        // one.
        Extensions.disposeIt(settingsDisposable);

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
        // Only the shown record is replaced; nothing is pushed to other repositories here.
        notificationRecordRestMutableLiveData.setValue(notificationRecordsRest);
    }

    private void onFetchActualSettingsFail(Throwable throwable) {
        fastLogger.log("onFetchActualSettingsFail: " + throwable);
        // Errors go through the base class's handleLegionError, and the default record stays
        // shown.
        handleLegionError(legionErrorGenerator.generate(throwable));
    }

    private Boolean isNotificationSettingsVisible() {
        final BusinessSwitch businessSwitch = LegacyUserRepository.getSavedBusinessSwitch(
                legionPrefsManager,
                serializer,
                "EnableCommunicationHubELM"
        );
        // Visible unless the switch is saved and enabled. Example: a saved, enabled switch gives
        // false; a missing or disabled switch gives true.
        return !(businessSwitch != null && businessSwitch.isEnabled());
    }

    private void fetchTimeClockPin() {
        Extensions.disposeIt(timeClockPinDisposable);

        // Uses the same io/ui scheduler split as the settings fetch, so timeClockPin.setValue runs
        // in the ui callback.
        timeClockPinDisposable = generalPreferencesRepository
                .fetchPin()
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.ui())
                .subscribeWith(new CustomSingleDisposableObserver<>(
                        this::onFetchTimeClockPin,
                        this::onFetchTimeClockPinFail
                ));

    }

    private void onFetchTimeClockPin(final TimeclockPinRest timeclockPinRest) {
        fastLogger.log("onFetchTimeClockPin");
        // The pin shown is the record field of the response, published unchanged.
        timeClockPin.setValue(timeclockPinRest.getRecord());
    }

    private void onFetchTimeClockPinFail(final Throwable throwable) {
        fastLogger.log("onFetchTimeClockPinFail: " + throwable);
        // Pin fetch errors take the same handleLegionError path as settings fetch errors, and the
        // pin LiveData keeps its previous value.
        handleLegionError(legionErrorGenerator.generate(throwable));
    }

}
