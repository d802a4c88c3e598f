/*
 * ChatMessageKinds returns a BaseUserMessage's text and null for any other message.
 */
package co.velrevel.client.chat.business.conversation;

import co.velrevel.client.chat.models.BaseChatMessage;

/**
 * The short text a chat message is shown by (in a notification).
 */
public interface IQuoteResolver {

    String getNotificationQuote(BaseChatMessage message);
}
