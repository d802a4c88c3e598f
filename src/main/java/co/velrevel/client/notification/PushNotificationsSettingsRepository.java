/*
 * Keeps the last notification records in one field, shared across the app as a singleton.
 */
package co.velrevel.client.notification;

import co.velrevel.client.models.rest.NotificationRecordsRest;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Holds the notification preferences in memory.
 */
@Singleton
public class PushNotificationsSettingsRepository implements IPushNotificationsSettingsRepository {

    /**
     * volatile makes the latest update visible to readers on other threads. The value is null
     * until the first update and is lost when the process ends.
     */
    private volatile NotificationRecordsRest settings;

    @Inject
    PushNotificationsSettingsRepository() {
    }

    @Override
    public void update(NotificationRecordsRest rest) {
        settings = rest;
    }

    @Override
    public NotificationRecordsRest get() {
        return settings;
    }
}
