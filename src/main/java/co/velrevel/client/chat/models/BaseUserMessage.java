package co.velrevel.client.chat.models;

/**
 * A text message a user sent.
 */
public class BaseUserMessage extends BaseChatMessage {

    public final String text;

    public BaseUserMessage(long messageId, long createdAt, String senderId, String text) {
        super(messageId, createdAt, senderId);
        this.text = text;
    }
}
