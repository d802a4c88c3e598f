package co.velrevel.client.notification;

import co.velrevel.client.models.rest.NotificationRecordsRest;

import helpers.LegionPrefsManager;

import javax.inject.Inject;

import utils.wrappers.ISerializer;

/** Keeps the notification preferences in the settings, where the push notifications read them. */
public class PushNotificationsSettingsRepository implements IPushNotificationsSettingsRepository {

    private final LegionPrefsManager legionPrefsManager;
    private final ISerializer serializer;

    @Inject
    PushNotificationsSettingsRepository(LegionPrefsManager legionPrefsManager, ISerializer serializer) {
        this.legionPrefsManager = legionPrefsManager;
        this.serializer = serializer;
    }

    @Override
    public void update(NotificationRecordsRest notificationRecordsRest) {
        legionPrefsManager.save("notificationRecords", serializer.serialize(NotificationRecordsRest.class, notificationRecordsRest));
    }
}
