package co.velrevel.client.chat.models;

/**
 * A message of a conversation: its id, when it was sent and by whom.
 */
public class BaseChatMessage {

    public final long id;
    public final long createdAt;
    public final String senderId;

    public BaseChatMessage(long id, long createdAt, String senderId) {
        this.id = id;
        this.createdAt = createdAt;
        this.senderId = senderId;
    }
}
