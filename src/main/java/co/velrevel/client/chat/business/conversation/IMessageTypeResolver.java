/*
 * ChatMessageKinds gives 1 to 5: own text 1, own picture 2, others' 3 and 4, admin 5.
 */
package co.velrevel.client.chat.business.conversation;

import co.velrevel.client.chat.models.BaseChatMessage;

/**
 * The kind of a chat message as the conversation shows it: 1, 2 and 7 are the user's own.
 */
public interface IMessageTypeResolver {

    int getType(BaseChatMessage message);
}
