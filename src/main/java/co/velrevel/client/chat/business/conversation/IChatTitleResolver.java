package co.velrevel.client.chat.business.conversation;

import co.velrevel.client.chat.models.Chat;
import co.velrevel.client.chat.models.ChatMeta;

/**
 * Titles of conversations.
 */
public interface IChatTitleResolver {

    /** The title shown for a chat; for null, a new conversation's. */
    String get(Chat chat);

    /** The name a new chat gets from its contacts. */
    String generate(ChatMeta meta);
}
