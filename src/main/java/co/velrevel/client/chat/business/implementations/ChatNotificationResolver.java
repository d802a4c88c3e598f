/*
 * Stateless check over the preferences record.
 */
package co.velrevel.client.chat.business.implementations;

import co.velrevel.client.chat.business.IChatNotificationResolver;
import co.velrevel.client.models.rest.NotificationRecordsRest;

import javax.inject.Inject;

/**
 * Chat pushes follow the preferences' social notifications switch, under the main switch.
 */
public class ChatNotificationResolver implements IChatNotificationResolver {

    @Inject
    ChatNotificationResolver() {
    }

    @Override
    public boolean isChatPushEnabled(NotificationRecordsRest rest) {
        // Every part must hold. A null object or record, or a false main or social switch, gives
        // false, so missing preferences turn chat pushes off.
        return rest != null && rest.getRecord() != null
                && rest.getRecord().isNotificationsEnabled() && rest.getRecord().isSocialNotificationsEnabled();
    }
}
