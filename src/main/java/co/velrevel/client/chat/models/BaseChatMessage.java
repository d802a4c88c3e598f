package co.velrevel.client.chat.models;

/**
 * A message of a conversation: its id, when it was sent and by whom.
 */
public class BaseChatMessage {

    public final long messageId;
    public final long createdAt;
    public final String senderId;

    public BaseChatMessage(long messageId, long createdAt, String senderId) {
        this.messageId = messageId;
        this.createdAt = createdAt;
        this.senderId = senderId;
    }
}
