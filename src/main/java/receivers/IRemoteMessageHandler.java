package receivers;

import co.velrevel.client.chat.models.BaseChatMessage;
import co.velrevel.client.chat.models.Chat;

/**
 * Handles a chat message that arrived for the user.
 */
public interface IRemoteMessageHandler {

    void handle(Chat chat, BaseChatMessage message);
}
