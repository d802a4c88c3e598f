/*
 * Has two entry points: one takes a raw Firebase push message, and the other takes a chat together
 * with one of its already built messages.
 */
package receivers;

import co.velrevel.client.chat.models.BaseChatMessage;
import co.velrevel.client.chat.models.Chat;

import com.google.firebase.messaging.RemoteMessage;

/**
 * Handles the push messages and the chat messages that arrive for the user.
 */
public interface IRemoteMessageHandler {

    void handleMessageReceived(RemoteMessage remoteMessage);

    void handle(Chat chat, BaseChatMessage message);
}
