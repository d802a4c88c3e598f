/*
 * Stores and returns the last notification records read from the backend; update replaces the
 * whole value.
 */
package co.velrevel.client.notification;

import co.velrevel.client.models.rest.NotificationRecordsRest;

/**
 * Keeps the user's notification preferences as last read from the backend.
 */
public interface IPushNotificationsSettingsRepository {

    void update(NotificationRecordsRest rest);

    NotificationRecordsRest get();
}
