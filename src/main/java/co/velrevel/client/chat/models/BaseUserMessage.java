package co.velrevel.client.chat.models;

/**
 * A text message a user sent.
 */
public class BaseUserMessage extends BaseChatMessage {

    public final String text;

    public BaseUserMessage(long id, long createdAt, String senderId, String text) {
        super(id, createdAt, senderId);
        this.text = text;
    }
}
