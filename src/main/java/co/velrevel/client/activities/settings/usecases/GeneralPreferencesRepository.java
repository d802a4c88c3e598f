/*
 * Wraps three LegionService calls as RxJava Singles: fetch reads the preference record for the
 * stored worker and enterprise, update sends an edited record and passes the server's answer to
 * the push notification settings, and fetchPin reads the time clock PIN. The ids are read from
 * LegionPrefsManager each time a method is called, so a change of user is picked up on the next
 * call. Nothing is cached here.
 */
package co.velrevel.client.activities.settings.usecases;

import co.velrevel.client.models.rest.NotificationRecordRest;
import co.velrevel.client.models.rest.NotificationRecordsRest;
import co.velrevel.client.models.rest.TimeclockPinRest;
import co.velrevel.client.notification.IPushNotificationsSettingsRepository;
import co.velrevel.client.services.LegionService;

import helpers.LegionPrefsManager;

import io.reactivex.Single;

import javax.inject.Inject;

/**
 * The worker's general preferences (notifications, message download, language) and time clock
 * PIN, read from and saved to the server.
 */
public class GeneralPreferencesRepository {

    private final LegionService legionService;
    private final LegionPrefsManager legionPrefsManager;
    private final IPushNotificationsSettingsRepository pushNotificationsSettingsRepository;

    @Inject
    public GeneralPreferencesRepository(LegionService legionService, LegionPrefsManager legionPrefsManager,
                                        IPushNotificationsSettingsRepository pushNotificationsSettingsRepository) {
        this.legionService = legionService;
        this.legionPrefsManager = legionPrefsManager;
        this.pushNotificationsSettingsRepository = pushNotificationsSettingsRepository;
    }

    public Single<NotificationRecordRest> fetch() {
        // Both ids are read when fetch is called, not when the Single is subscribed; the server
        // answer wraps the record in NotificationRecordsRest, and map unwraps it.
        return legionService.getNotificationPreferencesSingle(
                        legionPrefsManager.get("workerBusinessEnterpriseId"), legionPrefsManager.get("workerId"))
                .map(NotificationRecordsRest::getRecord);
    }

    public Single<NotificationRecordRest> update(NotificationRecordRest record) {
        // The record is wrapped the same way for the request. doOnSuccess runs before map, so the
        // push settings see the whole response, and they are updated only when the save succeeds.
        return legionService.setNotificationPreferencesSingle(new NotificationRecordsRest(record))
                .doOnSuccess(pushNotificationsSettingsRepository::update)
                .map(NotificationRecordsRest::getRecord);
    }

    public Single<TimeclockPinRest> fetchPin() {
        return legionService.getTimeClockPin(legionPrefsManager.get("workerId"));
    }
}
