/*
 * One singleton answers both the kind and the quote of a message, comparing its sender with the
 * signed-in user's chat id.
 */
package co.velrevel.client.chat.business.implementations;

import co.velrevel.client.chat.business.conversation.IMessageTypeResolver;
import co.velrevel.client.chat.business.conversation.IQuoteResolver;
import co.velrevel.client.chat.business.conversation.IUserRelatedChatPropertiesResolver;
import co.velrevel.client.chat.models.BaseChatMessage;
import co.velrevel.client.chat.models.BaseUserMessage;
import co.velrevel.client.chat.models.FileChatMessage;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * How a chat message is told apart: its kind (the user's own text 1 or picture 2, another's text 3
 * or picture 4; other messages are admin messages, 5) and its quote (a text message's text).
 */
@Singleton
public class ChatMessageKinds implements IMessageTypeResolver, IQuoteResolver {

    private final IUserRelatedChatPropertiesResolver userResolver;

    @Inject
    ChatMessageKinds(IUserRelatedChatPropertiesResolver userResolver) {
        this.userResolver = userResolver;
    }

    @Override
    public int getType(BaseChatMessage message) {
        // A null sender is never the user's, so such a message counts as someone else's.
        final boolean mine = message.senderId != null && message.senderId.equals(userResolver.getUserId());
        // Checked before BaseUserMessage, so a file message gets a picture kind whatever class it
        // extends.
        if (message instanceof FileChatMessage) {
            return mine ? 2 : 4;
        }
        // Anything neither a file nor a user message is kind 5, whoever sent it.
        if (!(message instanceof BaseUserMessage)) {
            return 5;
        }
        return mine ? 1 : 3;
    }

    @Override
    public String getNotificationQuote(BaseChatMessage message) {
        // Messages that aren't BaseUserMessage get a null quote.
        return message instanceof BaseUserMessage ? ((BaseUserMessage) message).text : null;
    }
}
