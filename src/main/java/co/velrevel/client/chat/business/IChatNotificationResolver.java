/*
 * Answers yes or no for chat pushes from a REST notification-preferences record;
 * ChatNotificationResolver answers no for a null record.
 */
package co.velrevel.client.chat.business;

import co.velrevel.client.models.rest.NotificationRecordsRest;

/**
 * Whether the user's notification preferences let chat messages be pushed.
 */
public interface IChatNotificationResolver {

    boolean isChatPushEnabled(NotificationRecordsRest rest);
}
