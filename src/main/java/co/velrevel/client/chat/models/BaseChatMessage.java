/*
 * Holds the fields shared by every message type, all fixed at construction.
 */
package co.velrevel.client.chat.models;

/**
 * A message of a conversation: its id, its chat's id, when it was sent and by whom. Messages with
 * the same id are equal (a message read again is the one already known).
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

    @Override
    public boolean equals(Object o) {
        // instanceof accepts subclasses, so a text message and a file message with messageId 7 are
        // equal, even when they come from different chats. hashCode uses the same id to stay
        // consistent with equals.
        return o instanceof BaseChatMessage && ((BaseChatMessage) o).messageId == messageId;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(messageId);
    }
}
