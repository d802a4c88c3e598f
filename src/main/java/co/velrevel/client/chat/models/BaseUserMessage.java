/*
 * Adds only the text. Equality still comes from messageId, so two messages with one id but
 * different text are equal.
 */
package co.velrevel.client.chat.models;

/**
 * A text message a user sent.
 */
public class BaseUserMessage extends BaseChatMessage {

    public final String text;

    public BaseUserMessage(long messageId, String chatId, long createdAt, String senderId, String text) {
        super(messageId, chatId, createdAt, senderId);
        this.text = text;
    }
}
