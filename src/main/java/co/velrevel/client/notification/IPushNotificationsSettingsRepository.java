package co.velrevel.client.notification;

import co.velrevel.client.models.rest.NotificationRecordsRest;

/** The notification preferences the push notifications follow. */
public interface IPushNotificationsSettingsRepository {

    void update(NotificationRecordsRest notificationRecordsRest);
}
