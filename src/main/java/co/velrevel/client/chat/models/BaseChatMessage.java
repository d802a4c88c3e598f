package co.velrevel.client.chat.models;

/**
 * A message of a conversation: its id, its chat's id, when it was sent and by whom.
 */
public class BaseChatMessage {

    public final long messageId;
    public final String chatId;
    public final long createdAt;
    public final String senderId;

    public BaseChatMessage(long messageId, String chatId, long createdAt, String senderId) {
        this.messageId = messageId;
        this.chatId = chatId;
        this.createdAt = createdAt;
        this.senderId = senderId;
    }
}
